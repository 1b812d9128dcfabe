/*
 * List adapter for PlayerActivity that fills one row per WordItem with a numbered word, its
 * example and its meaning, plus two play buttons. All rows share one ExampleClickListener, which
 * hands the clicked button to soundListener. Each button carries its row position as a tag, so the
 * listener side can tell which item was tapped. A new row view is inflated only when no recycled
 * view is passed in.
 */
package app.pronunciation;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.SoundListener;
import com.galtabex.base.BaseListAdapter;
import com.study.english.pronunciation.R;
import model.WordItem;

class ExampleViewHolder extends BaseListAdapter {
    TextView wordText;
    TextView meaningText;
    TextView exampleText;
    LinearLayout usButton;
    LinearLayout ukButton;
    final PlayerActivity owner;

    /**
     * -1 means no row is selected; ResetPositionRunnable sets it back to this value.
     */
    public int selectedPosition = -1;

    private View.OnClickListener clickListener = new ExampleClickListener(this);
    SoundListener soundListener;

    public ExampleViewHolder(PlayerActivity owner, Context context, SoundListener soundListener) {
        super(context);
        this.owner = owner;
        this.soundListener = soundListener;
    }

    @Override
    public View getItemView(Object item, View convertView, int position) {
        final WordItem wd = (WordItem) item;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.exampleitem, null);
        }

        // These fields are overwritten on every call, so they refer only to the row bound most
        // recently.
        wordText = (TextView) convertView.findViewById(R.id.txtWord);
        meaningText = (TextView) convertView.findViewById(R.id.txtMeaning);
        exampleText = (TextView) convertView.findViewById(R.id.txtSb);

        usButton = (LinearLayout) convertView.findViewById(R.id.lnPlayUS);
        usButton.setOnClickListener(clickListener);

        ukButton = (LinearLayout) convertView.findViewById(R.id.lnPlayUK);
        ukButton.setOnClickListener(clickListener);

        // Tags are boxed positions, e.g. row 0 gets Integer 0 on both buttons.
        usButton.setTag(Integer.valueOf(position));
        ukButton.setTag(Integer.valueOf(position));
        // Numbering is 1-based: position 0 shows "1. " followed by the word.
        wordText.setText((position + 1) + ". " + wd.getWord());
        exampleText.setText(wd.getExample());
        meaningText.setText(wd.getMeaning());

        return convertView;
    }
}
