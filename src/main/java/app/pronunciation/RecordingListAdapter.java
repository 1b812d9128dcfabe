/*
 * Binds each word to a recording list row: numbered word, spelling in a bold asset font, meaning,
 * and record, play and stop controls shown according to the word's recording state. Row views are
 * looked up once and kept in a RecordingViewHolder set as the row's tag. Every control shares one
 * RecordingClickListener and carries the row position as its tag, which the listener uses to find
 * the item and call the callback.
 */
package app.pronunciation;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cm.AppUtils;
import cm.RecordingCallback;
import com.galtabex.base.BaseListAdapter;
import com.study.english.pronunciation.R;
import model.WordItem;

public class RecordingListAdapter extends BaseListAdapter {
    /**
     * The listener reads callback from this adapter at click time, so reassigning callback
     * redirects clicks.
     */
    private View.OnClickListener clickListener = new RecordingClickListener(this);
    public RecordingCallback callback;
    Typeface typeface;

    public RecordingListAdapter(Context context, RecordingCallback cb) {
        super(context);
        callback = cb;

        // get font
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/customfont_bold.ttf");
    }

    @Override
    public View getItemView(Object item, View convertView, int position) {
        RecordingViewHolder iholder;
        WordItem word = (WordItem) item;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.recording_item, null);
        }

        // An untagged view, new or not, gets its holder built here and stored as its tag, so later
        // binds of the same view skip the lookups.
        if (convertView.getTag() == null) {
            iholder = new RecordingViewHolder(this);
            iholder.wordView = (TextView) convertView.findViewById(R.id.txtWord);
            iholder.meaningView = (TextView) convertView.findViewById(R.id.txtMeaning);
            iholder.spellingView = (TextView) convertView.findViewById(R.id.txtSb);
            iholder.spellingView.setTypeface(typeface);
            iholder.playUkLayout = (LinearLayout) convertView.findViewById(R.id.lnPlayUK);
            iholder.playUsLayout = (LinearLayout) convertView.findViewById(R.id.lnPlayUS);
            iholder.recordButton = (Button) convertView.findViewById(R.id.btnRecording);
            iholder.playRecordingButton = (Button) convertView.findViewById(R.id.btnPlayRecording);
            iholder.stopLayout = (LinearLayout) convertView.findViewById(R.id.lnStop);

            convertView.setTag(iholder);
        } else {
            iholder = (RecordingViewHolder) convertView.getTag();
        }

        // Listeners and tags are set on every bind, because a recycled row may now stand for
        // another position and an old tag would act on the wrong word.
        iholder.playUkLayout.setOnClickListener(clickListener);
        iholder.playUsLayout.setOnClickListener(clickListener);
        iholder.recordButton.setOnClickListener(clickListener);
        iholder.playRecordingButton.setOnClickListener(clickListener);
        iholder.stopLayout.setOnClickListener(clickListener);
        iholder.recordButton.setTag(position);
        iholder.playRecordingButton.setTag(position);
        iholder.stopLayout.setTag(position);
        iholder.playUkLayout.setTag(position);
        iholder.playUsLayout.setTag(position);

        // Positions start at 0, so position 0 is shown as "1. word".
        iholder.wordView.setText((position + 1) + ". " + word.getWord());
        iholder.spellingView.setText(word.getSpelling());
        iholder.meaningView.setText(word.getMeaning());

        // When AppUtils.hasRecording is true for an idle word, Record and the play button show; a
        // word being recorded shows the stop control, hides play and gets a green button with the
        // Recording label, whatever hasRecording returns; any other word shows Record only.
        if (AppUtils.hasRecording(word.getWord()) && !word.isRecording()) {
            iholder.recordButton.setVisibility(View.VISIBLE);//record
            iholder.playRecordingButton.setVisibility(View.VISIBLE);
            iholder.stopLayout.setVisibility(View.GONE);
            iholder.recordButton.setBackgroundResource(R.layout.listview_item_style_gray);
            iholder.recordButton.setText(getContext().getString(R.string.Record));
        } else if (word.isRecording()) {
            iholder.recordButton.setVisibility(View.VISIBLE);//stop record
            iholder.playRecordingButton.setVisibility(View.GONE);
            iholder.stopLayout.setVisibility(View.VISIBLE);
            iholder.recordButton.setText(getContext().getString(R.string.Recording));
            iholder.recordButton.setBackgroundColor(getContext().getResources().getColor(R.color.green));
        } else {
            iholder.recordButton.setVisibility(View.VISIBLE);//record
            iholder.playRecordingButton.setVisibility(View.GONE);
            iholder.stopLayout.setVisibility(View.GONE);
            iholder.recordButton.setText(getContext().getString(R.string.Record));
            iholder.recordButton.setBackgroundResource(R.layout.listview_item_style_gray);
        }

        return convertView;
    }

}
