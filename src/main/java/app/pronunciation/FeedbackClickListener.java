/*
 * Opens a new VolumeDialog built on the clicked view's context on every click; a failure while
 * building or showing it is printed, not rethrown.
 */
package app.pronunciation;

import android.view.View;

import com.galtabex.control.VolumeDialog;

class FeedbackClickListener implements View.OnClickListener {
    final PlayerActivity owner;

    FeedbackClickListener(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            new VolumeDialog(v.getContext()).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
