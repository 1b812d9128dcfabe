/*
 * Uses a "pronun" folder on external storage when that storage is mounted, otherwise the app's
 * cache directory, and creates the folder if it is missing.
 */
package app.pronunciation;

import android.content.Context;

import java.io.File;

public class StorageDir {
	private File dir;

	public StorageDir(Context context) {
		boolean state = android.os.Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED);
		if (state) {

			dir = new File(
					android.os.Environment.getExternalStorageDirectory(),
					"pronun");
		}

		else {
			dir = context.getCacheDir();
		}

		if (!dir.exists()) {
			dir.mkdirs();
		}
	}
}
