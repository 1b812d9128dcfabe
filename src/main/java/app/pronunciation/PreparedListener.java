/*
 * When the MediaPlayer is prepared, stores a new thread in owner.loaderThread and starts it; that
 * thread calls owner.startPlayback.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final lsn owner;

    PreparedListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        this.owner.loaderThread = new Thread(new StartPlaybackRunnable(this));
        this.owner.loaderThread.start();
    }
}
