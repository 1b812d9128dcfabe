/*
 * Creates a new VolumeDialog from the clicked view's context on every click and shows it, printing
 * any exception from building or showing it.
 */
package app.pronunciation;

import android.view.View;

import com.galtabex.control.VolumeDialog;

class OpenControlClickListener implements View.OnClickListener {
    final lsn owner;

    OpenControlClickListener(lsn owner) {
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
