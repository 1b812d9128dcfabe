/*
 * Runs in the background for the dl screen. For each entry of AppUtils.expansionFiles it checks
 * the file Helpers names, fetches it from the base URL when it is absent and checks it again.
 * Progress percentages reach the screen on the UI thread, and the final result either closes the
 * screen or shows a failure.
 */
package com.galtabex.download;

import android.os.AsyncTask;

import cm.AppUtils;
import cm.xAPKFile;
import com.google.android.vending.expansion.downloader.Helpers;
import com.study.english.pronunciation.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches the missing expansion files in the background, reporting the percentage done */
class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
	final dl owner;

	DownloadTask(dl owner) {
		this.owner = owner;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			for (xAPKFile xf : AppUtils.expansionFiles) {
				String fileName = Helpers.getExpansionAPKFileName(owner, xf.isMain, xf.fileVersion);
				// The check compares the size too, so a partial or wrong-sized file counts as
				// missing.
				if (!Helpers.doesFileExist(owner, fileName, xf.fileSize, true)) {
					fetch(owner.baseUrl() + fileName,
							new File(Helpers.generateSaveFileName(owner, fileName)), xf.fileSize);
					// A download of the wrong length fails this second check and stops the task,
					// and the later files are never tried.
					if (!Helpers.doesFileExist(owner, fileName, xf.fileSize, true)) {
						return false;
					}
				}
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	private void fetch(String url, File target, long size) throws Exception {
		target.getParentFile().mkdirs();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// getInputStream throws for an HTTP error status such as 404; that exception reaches the
		// catch, and the task returns false.
		try (InputStream in = connection.getInputStream();
				OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			long done = 0;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				// The product is computed as a long before the cast; for example, 8192 of 132258
				// bytes gives 819200 / 132258 = 6.
				publishProgress((int) (100 * done / size));
			}
		} finally {
			connection.disconnect();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		owner.progressBar.setProgress(values[0]);
		owner.statusText.setText(owner.getString(R.string.Downloading, values[0]));
	}

	@Override
	protected void onPostExecute(Boolean done) {
		if (done) {
			owner.finish();
		} else {
			owner.statusText.setText(R.string.DownloadFailed);
			AppUtils.showMessage(owner, owner.getString(R.string.DownloadFailed));
		}
	}
}
