/*
 * Completion listener for a wt screen with an empty body, so the end of playback changes nothing
 * here.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class WtCompletionListener implements MediaPlayer.OnCompletionListener {
    final wt owner;

    WtCompletionListener(wt owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
