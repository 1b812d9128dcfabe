/*
 * Listens for a MediaPlayer finishing playback, but its onCompletion body is empty, so completion
 * triggers nothing.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class CompletionHandler implements MediaPlayer.OnCompletionListener {
    final wt owner;

    CompletionHandler(wt screen) {
        super();
        owner = screen;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
    }
}
