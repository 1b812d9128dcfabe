/*
 * Completion listener for an rcding screen with an empty body, so the end of playback changes
 * nothing here.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class RcdingCompletionListener implements MediaPlayer.OnCompletionListener {
    final rcding owner;

    RcdingCompletionListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }
}
