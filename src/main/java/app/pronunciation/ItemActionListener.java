package app.pronunciation;

import android.view.View;

import ct.ListItem;

/**
 * Callback for an action on a list item and its view.
 */
public interface ItemActionListener {	
	public abstract void onItemAction(ListItem url, View v);
}
