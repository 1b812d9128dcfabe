/*
 * Loads the owner's items on an AsyncTask worker thread, then, back on the UI thread, either shows
 * them in the owner's list or clears the adapter.
 */
package app.pronunciation;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

// view item asynchronous
class LoadItemsTask extends AsyncTask<Void, Void, Void> {

	final mat owner;

	LoadItemsTask(mat owner) {
		super();
		this.owner = owner;
	}

	/**
	 * Runs on the worker thread; any failure is printed, leaving owner's items as they were.
	 */
	protected Void loadItems(Void... arg0) {
		try {
			ArrayList list = owner.loadItems();
			owner.setItems(list);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	protected void updateView(Void result) {

		// A null or empty result clears the adapter rows but leaves listView's visibility as it
		// was.
		if (owner.getItems() != null && owner.getItems().size() > 0) {
			owner.listView.setVisibility(View.VISIBLE);
			owner.adapter.setItems(owner.getItems());
			owner.adapter.notifyDataSetChanged();
			owner.refreshViews();
		} else {
			owner.adapter.getItems().clear();
			owner.adapter.notifyDataSetChanged();
		}

	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Void doInBackground(Void... params) {
		// doInBackground and onPostExecute only delegate, so the load runs off the UI thread and
		// updateView runs on it.
		return loadItems(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		updateView(result);
	}
}
