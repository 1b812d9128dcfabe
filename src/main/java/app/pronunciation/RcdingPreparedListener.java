/*
 * When the player is prepared, stores a new thread running RcdingPlayRunnable in
 * owner.workerThread and starts it, so that work runs off the callback thread.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class RcdingPreparedListener implements MediaPlayer.OnPreparedListener {
    final rcding owner;

    RcdingPreparedListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.owner.workerThread = new Thread(new RcdingPlayRunnable(this));
        this.owner.workerThread.start();
    }
}
