/*
 * Activity that shows download progress. onCreate starts a DownloadTask, which updates progressBar
 * and statusText and calls finish once every file is present.
 */
package com.galtabex.download;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cm.AppSettings;
import com.study.english.pronunciation.R;

/**
 * Downloads screen: fetches each missing expansion file from the download URL setting into the
 * place Helpers names, shows the progress and closes when all files are present.
 */
public class dl extends Activity {
	/**
	 * Package-private so DownloadTask can update these views.
	 */
	ProgressBar progressBar;
	TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.download);
		progressBar = (ProgressBar) findViewById(R.id.progress);
		statusText = (TextView) findViewById(R.id.txtStatus);
		new DownloadTask(this).execute();
	}

	/** The download URL setting, by default the one in the resources */
	String baseUrl() {
		String url = AppSettings.getInstance().getValue(AppSettings.KEY_DOWNLOAD_URL);
		return url != null ? url : getString(R.string.download_url);
	}
}
