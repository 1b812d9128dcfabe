/*
 * List adapter base that holds an untyped ArrayList of items and leaves each row's view to
 * getItemView. The constructor gets a LayoutInflater from the context and starts with an empty
 * list from createItems, which setItems may later replace.
 */
package com.galtabex.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Base adapter; subclasses build the view of each item */
public abstract class BaseListAdapter extends BaseAdapter {
	ArrayList items;
	Context context;
	protected LayoutInflater inflater;
	
	public ArrayList createItems() {
		return (new ArrayList());
		
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public BaseListAdapter(Context context) {
		this.context = context;

		this.inflater = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE));

		// add default items
		if (getItems() == null) {
			// This runs inside the base constructor, so an override of createItems sees subclass
			// fields that are not yet set.
			items = createItems();
		}

	}

	public ArrayList getItems() {
		return this.items;
	}

	public Context getContext() {
		return this.context;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// If getItemView throws, the row falls back to the recycled convertView, which may be null
		// for a new row.
		View toBeReturned = convertView;
		try {
			toBeReturned = getItemView(this.items.get(position), convertView,
					position);
		} catch (Exception e) {
			// keep the given view when the item view cannot be built
			e.printStackTrace();
		}

		return toBeReturned;
	}

	/** Builds the view of one item */
	public abstract View getItemView(Object data, View convertView,
			int position);

}
