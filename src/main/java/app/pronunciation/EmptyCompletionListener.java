/*
 * Completion listener for PlayerActivity that takes no action when playback ends; the player is
 * neither reset nor released here.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class EmptyCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlayerActivity owner;

    EmptyCompletionListener(PlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
