package app.pronunciation;

import android.view.View;
import android.widget.AdapterView;

import com.study.english.pronunciation.R;

import cm.AppUtils;
import menu.LessonItem;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final MenuFragment fragment;

	MenuItemClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try { // on any error, show a message instead of crashing
			// position indexes the adapter directly; a non-LessonItem row or a null actionListener ends
			// in the catch.
			LessonItem selectedItem = (LessonItem) fragment.lessonAdapter
					.getItem(position);
			// The clicked view is passed along with the item, and the host decides what to do.
			fragment.actionListener.onItemAction(selectedItem, view);
		} catch (Exception ex) {
			String error = view.getResources().getString(R.string.ShowError);
			AppUtils.showMessage(view.getContext(), error);
		}
	}

}
