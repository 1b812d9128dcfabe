/*
 * Holds one recording row's views, found once in RecordingListAdapter.getItemView and kept as the
 * row's tag so recycled rows reuse them; adapter records which adapter built it.
 */
package app.pronunciation;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecordingViewHolder {
    final RecordingListAdapter adapter;
    public TextView wordView;
    public TextView meaningView;
    public TextView spellingView;
    public LinearLayout playUkLayout;
    public LinearLayout playUsLayout;
    public Button recordButton;
    public Button playRecordingButton;
    public LinearLayout stopLayout;

    public RecordingViewHolder(RecordingListAdapter recordingListAdapter) {
        adapter = recordingListAdapter;
    }
}
