package app.pronunciation;

import android.view.View;

class PlayWordClickListener implements View.OnClickListener {
    final PracticeScreen owner;

    PlayWordClickListener(PracticeScreen screen) {
        super();
        owner = screen;
    }

    public void onClick(View view) {
        // Failures such as no current word yet are printed, not rethrown.
        try {
            owner.playCurrentWord();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
