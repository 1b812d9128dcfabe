/*
 * Touch listener for a mat screen that calls KeyboardUtils.hide on each touched view and returns
 * false, so the touch is not consumed.
 */
package app.pronunciation;

import android.view.MotionEvent;
import android.view.View;

import cm.KeyboardUtils;

class TouchHideListener implements View.OnTouchListener {
    final mat owner;

    TouchHideListener(mat owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hide(v);
        return false;
    }
}
