/*
 * Routes clicks from the check, next, previous and answer buttons of a wt screen to the matching
 * owner method by view id, passing the clicked view on.
 */
package app.pronunciation;

import android.view.View;

import com.study.english.pronunciation.R;

class WtButtonsClickListener implements View.OnClickListener {
    final wt owner;

    WtButtonsClickListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // Any other view id matches no case and is ignored; exceptions from the owner methods
            // are printed rather than thrown.
            switch (v.getId()) {
                case R.id.btnCheck:
                    owner.checkAnswer(v);
                    break;
                case R.id.btnNext:
                    owner.nextWord(v);
                    break;
                case R.id.btnPrevious:
                    owner.previousWord(v);
                    break;
                case R.id.btnAnswer:
                    owner.showAnswer(v);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
