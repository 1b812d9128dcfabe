/*
 * Forwards each click to owner.playCurrentWord, printing any Exception thrown there so it does not
 * escape the click handler.
 */
package app.pronunciation;

import android.view.View;

class WtActionClickListener implements View.OnClickListener {
    final wt owner;

    WtActionClickListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            owner.playCurrentWord();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
