/*
 * Background task that shows a non-cancelable LoadingDialog and calls the fragment's loadItems off
 * the UI thread to store the list. Back on the UI thread it pushes the list into the adapter or
 * empties the adapter.
 */
package com.galtabex.base;

import android.os.AsyncTask;

import com.galtabex.control.LoadingDialog;

import java.util.ArrayList;

class LoadListTask extends AsyncTask{
	LoadingDialog loadingDialog;
	final BaseListFragment fragment;

	LoadListTask(BaseListFragment fragment_) {
		this.fragment = fragment_;
	}

	protected Void loadInBackground(Void... params) {
		try {
			// loadItems may return null.
			ArrayList resultList = fragment.loadItems();
			// The result, possibly null, is stored on the fragment and read back in onLoaded.
			fragment.setItems(resultList);
		} catch (Exception e) {
			e.printStackTrace();
			this.loadingDialog.dismiss();
		}
		return null;
	}

	protected void onLoaded(Void results) {
		this.loadingDialog.dismiss();
		if (fragment.getItems() != null && fragment.getItems().size() > 0) {
			fragment.adapter.setItems(fragment.getItems());
			fragment.adapter.notifyDataSetChanged();
		} else {
			// A null or empty result clears the adapter's current list rather than replacing it.
			fragment.adapter.getItems().clear();
			fragment.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPreExecute() {
		this.loadingDialog = new LoadingDialog(fragment.listView.getContext());
		this.loadingDialog.setCancelable(false);
		this.loadingDialog.show();
	}

	@Override
	protected Object doInBackground(Object... params) {
		return loadInBackground((Void[]) params);
	}
	
	@Override
	protected void onPostExecute(Object results) {
		onLoaded((Void) results);
	}

}
