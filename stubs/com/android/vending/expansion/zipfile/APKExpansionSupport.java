package com.android.vending.expansion.zipfile;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the APK expansion zip library: opens the main expansion file where Google Play
 * leaves it. The app has no patch file, so patchVersion is not read.
 */
public class APKExpansionSupport {
	/** The main expansion file as a ZipResourceFile, or null when it is not there */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion,
			int patchVersion) throws IOException {
		// Unlike the library, this stub does not check that external storage is mounted before it
		// looks.
		File main = new File(Helpers.generateSaveFileName(ctx,
				Helpers.getExpansionAPKFileName(ctx, true, mainVersion)));
		return main.exists() ? new ZipResourceFile(main.getPath()) : null;
	}
}
