/*
 * Callback receiving a chosen lesson item and the tapped view.
 */
package app.pronunciation;

import android.view.View;

import menu.LessonItem;

public interface ItemActionListener {	
	void onItemAction(LessonItem item, View v);
}
