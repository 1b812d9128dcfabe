/*
 * Routes a click to the rcding screen's onBackPressed, the same method the back key invokes, and
 * prints any exception.
 */
package app.pronunciation;

import android.view.View;

class RcdingBackClickListener implements View.OnClickListener {
    final rcding owner;

    RcdingBackClickListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            this.owner.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
