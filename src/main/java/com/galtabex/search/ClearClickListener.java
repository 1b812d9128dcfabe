/*
 * The clicked view is the clear button itself, so after emptying the fragment's searchText it
 * hides itself.
 */
package com.galtabex.search;

import android.view.View;

/** Empties the search box and hides the clear button */
class ClearClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	ClearClickListener(SearchFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onClick(View view) {
		fragment.searchText.setText("");
		view.setVisibility(View.GONE);
	}
}
