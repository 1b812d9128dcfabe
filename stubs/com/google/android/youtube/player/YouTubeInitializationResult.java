package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Stand-in for the YouTube player API's result (not rebuilt). */
public enum YouTubeInitializationResult {
	SUCCESS, INTERNAL_ERROR, SERVICE_MISSING;

	/** Only a missing YouTube app can be put right by the user */
	public boolean isUserRecoverableError() {
		return this == SERVICE_MISSING;
	}

	public Dialog getErrorDialog(Activity activity, int requestCode) {
		// requestCode is ignored here, unlike in the library's dialog.
		return new AlertDialog.Builder(activity).setMessage(toString()).create();
	}
}
