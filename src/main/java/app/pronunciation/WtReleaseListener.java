/*
 * Releases the MediaPlayer once playback completes, so the player must not be used afterwards.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class WtReleaseListener implements MediaPlayer.OnCompletionListener {
    final wt owner;

    WtReleaseListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
