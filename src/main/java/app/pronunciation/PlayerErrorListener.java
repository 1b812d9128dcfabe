/*
 * Reports each player error as unhandled by returning false, so MediaPlayer then calls its
 * completion listener, if one is set.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayerActivity owner;

    PlayerErrorListener(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
