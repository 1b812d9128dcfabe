/*
 * Uses wordData.getVideoId() as the video id. The request code must stay equal to the one
 * PlayerActivity.onActivityResult checks, or failed plays are not reported. Exceptions, such as
 * when no activity can take the intent, are printed.
 */
package app.pronunciation;

import android.view.View;

import com.google.android.youtube.player.YouTubeStandalonePlayer;

/**
 * Starts the lesson video in the YouTube player; its result comes back to onActivityResult with
 * request code 1. Nothing happens before the lesson has loaded.
 */
class VideoClickListener implements View.OnClickListener {
    final PlayerActivity owner;

    VideoClickListener(PlayerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            if (owner.wordData != null) {
                // The app has no YouTube API developer key.
                owner.startActivityForResult(YouTubeStandalonePlayer.createVideoIntent(owner, null,
                        owner.wordData.getVideoId()), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
