/*
 * Background task that shows a non-cancelable LoadingDialog, runs the activity's loadData with the
 * first key, then dismisses the dialog and hands the result to showData.
 */
package com.galtabex.base;

import android.os.AsyncTask;

import com.galtabex.control.LoadingDialog;

/** Loads the data of a BaseActivity in background */
class LoadDataTask extends AsyncTask {
	LoadingDialog loadingDialog;
	final BaseActivity activity;

	LoadDataTask(BaseActivity activity_) {
		activity = activity_;
	}

	protected Object fetchData(String... keyData) {
		return activity.loadData(keyData[0]);
	}

	@Override
	protected Object doInBackground(Object... keyData) {
		// execute is given a String array, so this cast holds; only the first key is used.
		return fetchData((String[]) keyData);
	}

	@Override
	protected void onPostExecute(Object results) {
		this.loadingDialog.dismiss();
		activity.showData(results);
	}

	@Override
	protected void onPreExecute() {
		this.loadingDialog = new LoadingDialog(activity.backButton.getContext());
		this.loadingDialog.setCancelable(false);
		this.loadingDialog.show();
	}
}
