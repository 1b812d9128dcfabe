/*
 * Once the player has prepared its source, starts a new thread running a ResumeRunnable and stores
 * it in the owner's playThread field.
 */
package app.pronunciation;

import android.media.MediaPlayer;

class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    final PlayerActivity owner;

    PlayerPreparedListener(PlayerActivity activity) {
        owner = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.playThread = new Thread(new ResumeRunnable(this));
        owner.playThread.start();
    }
}
