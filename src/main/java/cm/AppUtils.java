/*
 * Gathers helpers used across screens: the list of expected expansion files, the recording folder
 * on external storage and the lookup of recordings in it, Base64 naming, the network check, toasts
 * and sharing the store link. Recording paths are built from recordingDir plus the lower-cased
 * word and .3gp.
 */
package cm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.ListView;
import android.widget.Toast;

import com.study.english.pronunciation.R;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class AppUtils {
	/** Size in bytes of the main expansion file stubs/main.1.com.study.english.pronunciation.obb */
	static final long MAIN_EXPANSION_SIZE = 132258L;

	/** The expansion files the app needs, each with its exact size */
	public static final xAPKFile[] expansionFiles = {
			new xAPKFile(true, AppSettings.EXPANSION_VERSION, MAIN_EXPANSION_SIZE) };

	/** Makes the folder the user's recordings go to */
	public static void init() {
		// mkdirs also creates any missing parent folders, and it does nothing when the folder
		// already exists.
		recordingDir().mkdirs();
	}

	static File recordingDir() {
		return new File(Environment.getExternalStorageDirectory(), "pronun");
	}

	/**
	 * Base64 of the UTF-8 text, on one line: the first step of the expansion archive's entry
	 * names.
	 */
	public static String encode(String text) {
		// NO_WRAP keeps the output free of line breaks; for example, "hi" becomes aGk=.
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// When there is no active network the call gives null, which counts as unavailable.
		return info != null && info.isConnected();
	}

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** True when the user has recorded the word (see rcding.setRecordingFile) */
	public static boolean hasRecording(String word) {
		// The word is lower-cased first, so Apple and apple both look for apple.3gp.
		return new File(recordingDir(), word.toLowerCase() + ".3gp").exists();
	}

	/** Shares the app's store page */
	public static void shareApp(Context context) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, storePage(context.getPackageName()).toString());
		Intent chooser = Intent.createChooser(share, context.getString(R.string.ShareAppToFriend));
		// NEW_TASK lets the chooser start even when context is not an Activity, such as the
		// application context.
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	public static Uri storePage(String appId) {
		return Uri.parse("market://details?id=" + appId);
	}

	public static void setupListView(ListView listView) {
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setVerticalScrollBarEnabled(false);
	}
}
