/*
 * Forwards each click to the lsn owner's speakCurrentWord, printing any Exception thrown there so
 * it does not escape the click handler.
 */
package app.pronunciation;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final lsn owner;

    ActionClickListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.speakCurrentWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
