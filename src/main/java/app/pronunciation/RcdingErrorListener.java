/*
 * On a MediaPlayer error, refreshes owner.adapter's rows and returns false, leaving the error
 * unhandled so the player's completion handling follows.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class RcdingErrorListener implements MediaPlayer.OnErrorListener {
    final rcding owner;

    RcdingErrorListener(rcding owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        this.owner.adapter.notifyDataSetChanged();
        return false;
    }
}
