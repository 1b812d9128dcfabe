/*
 * Returns false for every MediaPlayer error, so the player then calls its OnCompletionListener, as
 * it does for any unhandled error.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class IgnoreErrorListener implements MediaPlayer.OnErrorListener {
    final lsn owner;

    IgnoreErrorListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
