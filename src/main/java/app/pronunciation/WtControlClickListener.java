/*
 * Creates a new VolumeDialog from the clicked view's context on every click and shows it, printing
 * any exception it throws.
 */
package app.pronunciation;

import android.view.View;

import com.galtabex.control.VolumeDialog;

class WtControlClickListener implements View.OnClickListener {
    final wt owner;

    WtControlClickListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            VolumeDialog dialog = new VolumeDialog(v.getContext());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
