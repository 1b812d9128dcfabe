/*
 * Base list screen that binds the lvData ListView to a subclass adapter and fills it in the
 * background. LoadListTask calls loadItems off the UI thread, stores the result with setItems and
 * copies it into the adapter afterwards. Tapping a row opens the class from getDetailClass; a
 * failure there is only logged.
 */
package com.galtabex.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import cm.AppUtils;

import com.galtabex.search.SearchListener;
import com.study.english.pronunciation.R;

import java.util.ArrayList;

public abstract class BaseListFragment extends FragmentActivity implements AdapterView.OnItemClickListener{

	public BaseListAdapter adapter;
	ArrayList items;
	public ListView listView;
	public SearchListener listener = new ListFragmentListener(this);

	/** Layout resource of the screen, or -1 for none */
	public abstract int getLayoutRes();

	public abstract BaseListAdapter createAdapter();

	public abstract Class getDetailClass();

	/** Loads the items of the list, called in background */
	public abstract ArrayList loadItems();

	public abstract void initialize();

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public ArrayList getItems() {
		return this.items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With -1 no layout is set here, and lvData is found in whatever content initialize
		// provides.
		if(getLayoutRes()!=-1)
			setContentView(getLayoutRes());
		initialize();
		listView = (ListView) findViewById(R.id.lvData);
		// ItemListener
		if (listView != null) {
			listView.setOnItemClickListener(this);
		}
		// adapter
		if (listView != null && createAdapter() != null) {
			adapter = createAdapter();
			listView.setAdapter(adapter);
			AppUtils.setupListView(listView);
		}
		if (listView != null && adapter != null) {
			// LoadListTask needs both: listView supplies its dialog context and adapter receives
			// the items.
			new LoadListTask(this).execute(new Void[0]);
		}

	}

	protected void openItem(AdapterView<?> parent, View view, int position){
		startActivity(new Intent(view.getContext(),getDetailClass()));
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
			try {
				openItem(parent,view,position);
			} catch (Exception e2) {
				Log.w("onItemClick", "Has error");

			}
	}

}
