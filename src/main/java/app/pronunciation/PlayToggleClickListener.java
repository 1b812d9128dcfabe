/*
 * Toggles playback on a PlayerActivity: calls KeyboardUtils.hide on the view, then pause when
 * owner.playing is true and play otherwise.
 */
package app.pronunciation;

import android.view.View;

import cm.KeyboardUtils;

class PlayToggleClickListener implements View.OnClickListener {
    final PlayerActivity owner;

    PlayToggleClickListener(PlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hide(v);

        if (owner.playing) {
            owner.pause();
        } else {
            owner.play();
        }
    }
}
