/*
 * Click handler for an rcding screen that closes owner.itemDialog and prints any exception.
 */
package app.pronunciation;

import android.view.View;

class RcdingPlayClickListener implements View.OnClickListener {
    final rcding owner;

    RcdingPlayClickListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Ignored until both adapter and itemDialog exist; then calls itemDialog.dismiss.
            if (this.owner.adapter != null && this.owner.itemDialog != null) {
                // dismiss, unlike cancel, does not trigger the dialog's OnCancelListener, so
                // RcdingCancelListener does not run here.
                this.owner.itemDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
