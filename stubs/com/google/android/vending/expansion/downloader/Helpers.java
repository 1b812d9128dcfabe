package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the APK expansion downloader library's Helpers: names the expansion files and
 * the place Google Play leaves them (external storage, Android/obb/package), and checks that one
 * is there with its expected size.
 */
public class Helpers {
	public static String getSaveFilePath(Context c) {
		return new File(Environment.getExternalStorageDirectory(), "Android/obb/"
				+ c.getPackageName()).getPath();
	}

	public static String generateSaveFileName(Context c, String fileName) {
		return getSaveFilePath(c) + File.separator + fileName;
	}

	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/** True when the file exists with exactly fileSize bytes; a wrong size may delete it */
	public static boolean doesFileExist(Context c, String fileName, long fileSize,
			boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (file.exists()) {
			if (file.length() == fileSize) {
				return true;
			}
			if (deleteFileOnMismatch) {
				file.delete();
			}
		}
		return false;
	}
}
