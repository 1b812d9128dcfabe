/*
 * Releases the MediaPlayer as soon as playback completes; after this the player must not be used
 * again.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class ReleasePlayerListener implements MediaPlayer.OnCompletionListener {
    final lsn owner;

    ReleasePlayerListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
