/*
 * Builds the rows of the side menu: createItems turns each string of the lesson_filer array into a
 * LessonItem, taking its icon and group label from two index switches, and getItemView fills a new
 * or recycled row from that item. Rows up to position 5 are numbered lesson rows with a symbol;
 * later rows are taller and unnumbered, and rows 5 and 9 also show a group header.
 */
package app.pronunciation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtabex.base.BaseListAdapter;
import com.study.english.pronunciation.R;

import menu.LessonItem;

import java.util.ArrayList;

public class LessonAdapter extends BaseListAdapter {
	TextView txtTitle; // header

	LinearLayout lnIcon; // layout icon
	TextView txtGroup;
	RelativeLayout lnView;

	TextView txtSymbol, txtNumber;
	/**
	 * Loaded once in the constructor from the app assets and applied to the symbol text of every
	 * row.
	 */
	Typeface font;

	public LessonAdapter(Context context) {
		super(context);
		font = Typeface.createFromAsset(context.getAssets(), "fonts/customfont.ttf");
	}

	/**
	 * Indexes 0 to 5 map to the six sound group strings; any other index gets an empty label.
	 */
	private String groupLabel(int index) {
		String group;
		switch (index) {
		case 0:
			group = getContext().getString(R.string.ShortVowel);
			break;
		case 1:
			group = getContext().getString(R.string.LongVowel);
			break;
		case 2:
			group = getContext().getString(R.string.DoubleVowel);
			break;
		case 3:
			group = getContext().getString(R.string.Voiced);
			break;
		case 4:
			group = getContext().getString(R.string.Voiceless);
			break;
		case 5:
			group = getContext().getString(R.string.OtherCon);
			break;

		default:
			group = "";
			break;
		}
		return group;
	}

	private int iconResource(int index) {
		// Indexes 7, 8 and 9 keep this starting icon because their cases only break; indexes above
		// 12 fall to the default circle1.
		int icon = R.drawable.applink;
		switch (index) {
		case 0:
			icon = R.drawable.circle1;
			break;
		case 1:
			icon = R.drawable.circle2;
			break;
		case 2:
			icon = R.drawable.circle3;
			break;
		case 3:
			icon = R.drawable.circle4;
			break;
		case 4:
			icon = R.drawable.circle5;
			break;
		case 5:
			icon = R.drawable.circle6;
			break;

		case 6:
			icon = R.drawable.newfeature;
			break;
		case 7:
			break;
		case 8:

			break;
		case 9:
			break;

		case 10:
			icon = R.drawable.rate;
			break;
		case 11:
			icon = R.drawable.facebook;
			break;
		case 12:
			icon = R.drawable.feedback;
			break;

		default:
			icon = R.drawable.circle1;
			break;
		}
		return icon;
	}

	@Override
	public View getItemView(Object t, View v, int position) {

		// A recycled row still carries texts and visibilities from its earlier position, so each
		// of them is set again on every call.
		if (v == null) {
			v = inflater.inflate(R.layout.left_listview_item, null);
		}
		txtTitle = (TextView) v.findViewById(R.id.txtTitle);
		lnIcon = (LinearLayout) v.findViewById(R.id.imgIcon);

		txtGroup = (TextView) v.findViewById(R.id.txtGroupTitle);

		lnView = (RelativeLayout) v.findViewById(R.id.lnView);

		txtSymbol = (TextView) v.findViewById(R.id.txtSymbol);
		txtNumber=(TextView) v.findViewById(R.id.txtNumber);
		txtSymbol.setTypeface(font);
		LessonItem data = (LessonItem) t;

		String title = data.getTitle();
		txtTitle.setText(title);
		v.setTag(data.getId());
		lnIcon.setBackgroundResource(data.getIconResource());
		// The default branch must reset the header to GONE, or a recycled row that once showed a
		// header would keep showing it.
		switch (position) {
		case 5:
			txtGroup.setVisibility(View.VISIBLE);
			txtGroup.setText(v.getResources().getString(R.string.PractiseGroup));
			break;
		case 9:
			
			txtGroup.setVisibility(View.VISIBLE);
			txtGroup.setText(v.getResources().getString(R.string.ApplicationGroup));
			break;

		default:
			txtGroup.setVisibility(View.GONE);			
			break;
		}

		// Example: position 2 gets a 25 dp title height, a visible symbol and the number "3";
		// position 7 gets 50 dp, converted to pixels for the screen density, with no number and no
		// symbol.
		if (position > 5) {
			txtNumber.setText("");
			int pv=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
					getContext().getResources().getDisplayMetrics());
			txtTitle.getLayoutParams().height = pv;
			txtSymbol.setVisibility(View.GONE);
		} else {
			
			txtSymbol.setVisibility(View.VISIBLE);
			
			

				int pv=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25,
						getContext().getResources().getDisplayMetrics());
				txtTitle.getLayoutParams().height = pv;
				
			
			txtNumber.setText(String.valueOf(position+1));
		}

		txtSymbol.setText(data.getSymbol());
		v.setBackgroundResource(R.layout.left_item);
		return v;
	}

	@Override
	public ArrayList createItems() {
		ArrayList items = new ArrayList();
		String[] list = this.getContext().getResources()
				.getStringArray(R.array.lesson_filer);
		// The item's place in the string array is the index given to both helpers, so reordering
		// the array changes each item's icon and group.
		for (int i = 0; i < list.length; i++) {

			items.add(new LessonItem(list[i], i, iconResource(i), groupLabel(i)));

		}

		return items;
	}

}
