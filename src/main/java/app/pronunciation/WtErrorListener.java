/*
 * Returns false for every MediaPlayer error, so the player then calls its OnCompletionListener, as
 * it does for an unhandled error.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class WtErrorListener implements MediaPlayer.OnErrorListener {
    final wt owner;

    WtErrorListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
