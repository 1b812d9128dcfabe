package app.pronunciation;

import android.media.MediaPlayer;

/**
 * Does nothing on completion, so the player is neither released nor reset here.
 */
class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    final dtn owner;

    EmptyCompletionListener(dtn owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
