/*
 * Completion listener for an lsn screen whose onCompletion is empty, so the end of playback
 * triggers nothing.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class IdleCompletionListener implements MediaPlayer.OnCompletionListener {
    final lsn owner;

    IdleCompletionListener(lsn owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
