/*
 * SearchListener tied to a BaseListFragment; it adds no methods of its own.
 */
package com.galtabex.base;

import com.galtabex.search.SearchListener;

class ListFragmentListener implements SearchListener {
	final BaseListFragment fragment;

	ListFragmentListener(BaseListFragment f) {
		fragment = f;
	}

}
