/*
 * When the player is prepared, stores a new thread in owner.worker and starts it; that thread runs
 * WtStartRunnable.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class WtPreparedListener implements MediaPlayer.OnPreparedListener {
    final wt owner;

    WtPreparedListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.owner.worker = new Thread(new WtStartRunnable(this));
        this.owner.worker.start();
    }
}
