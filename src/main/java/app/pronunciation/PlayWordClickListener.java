/*
 * Forwards each view click to playCurrentWord on the wt instance passed in.
 */
package app.pronunciation;

import android.view.View;

class PlayWordClickListener implements View.OnClickListener {
    final wt owner;

    PlayWordClickListener(wt screen) {
        super();
        owner = screen;
    }

    public void onClick(View view) {
        // Exceptions are caught and printed, so a failure never leaves the click callback.
        try {
            owner.playCurrentWord();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
