/*
 * Binds Topic rows into the topic_item layout and reuses recycled views; the subtitle line shows
 * only while menuMode is set.
 */
package ct;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtabex.base.BaseListAdapter;
import com.study.english.pronunciation.R;

import data.Topic;

/**
 * mat's list: lesson topics, or in menu mode the practice entries with their subtitles.
 */
public class CategoryAdapter extends BaseListAdapter {
	boolean menuMode;

	public CategoryAdapter(Context context) {
		super(context);
	}

	public boolean isMenuMode() {
		return menuMode;
	}

	public void setMenuMode(boolean menuMode) {
		this.menuMode = menuMode;
	}

	@Override
	public View getItemView(Object data, View convertView, int position) {
		if (convertView == null) {
			// Inflated with no parent; later calls reuse the row that the list hands back.
			convertView = inflater.inflate(R.layout.topic_item, null);
		}
		// Every item must be a Topic, or the cast throws ClassCastException.
		Topic topic = (Topic) data;
		((TextView) convertView.findViewById(R.id.txtTitle)).setText(topic.getTitle());
		TextView subtitle = (TextView) convertView.findViewById(R.id.txtSubtitle);
		subtitle.setText(topic.getSubtitle());
		// Visibility is set on every bind because a recycled row keeps the state from its previous
		// use.
		subtitle.setVisibility(menuMode ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
