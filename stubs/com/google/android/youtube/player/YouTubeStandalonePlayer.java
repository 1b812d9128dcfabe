package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the YouTube player API (not rebuilt): builds the intent that asks the YouTube app
 * to play a video and reads the result it returns.
 */
public class YouTubeStandalonePlayer {
	public static final String ACTION = "com.google.android.youtube.api.StandalonePlayerActivity.START";
	public static final String EXTRA_VIDEO_ID = "video_id";
	public static final String EXTRA_RESULT = "initialization_result";

	public static Intent createVideoIntent(Activity activity, String developerKey, String videoId) {
		// developerKey is ignored here; the library passes it to the YouTube app along with the
		// video id.
		return new Intent(ACTION).putExtra(EXTRA_VIDEO_ID, videoId);
	}

	/** The result named in the returned intent; with none, the YouTube app is missing */
	public static YouTubeInitializationResult getReturnedInitializationResult(Intent data) {
		String name = data == null ? null : data.getStringExtra(EXTRA_RESULT);
		return name == null ? YouTubeInitializationResult.SERVICE_MISSING
				: YouTubeInitializationResult.valueOf(name);
	}
}
