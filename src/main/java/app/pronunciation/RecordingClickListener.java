/*
 * Sends a recording-row click to the adapter's RecordingCallback, picking the action by the
 * clicked view's id and the item by the position stored in its tag.
 */
package app.pronunciation;

import android.view.View;

import com.study.english.pronunciation.R;
import model.WordItem;

class RecordingClickListener implements View.OnClickListener {
    final RecordingListAdapter adapter;

    RecordingClickListener(RecordingListAdapter recordingListAdapter) {
        adapter = recordingListAdapter;
    }

    @Override
    public void onClick(View v) {
        try {
            // With no callback or no tag there is nowhere to send the click or no row to act on,
            // so the click is dropped.
            if (adapter.callback == null ||
                    v.getTag() == null) {
                return;
            }

            // The tag is an Integer row position, so tag 3 selects the fourth item.
            int position = Integer.valueOf(v.getTag().toString());
            WordItem word = (WordItem) adapter.getItem(position);

            switch (v.getId()) {
                case R.id.lnPlayUK:
                case R.id.lnPlayUS:
                    adapter.callback.playOrginWord(v);
                    break;
                case R.id.btnRecording:
                    // Skipped while the word is already recording.
                    if (!word.isRecording()) {
                        adapter.callback.showRecordDialog(position);
                    }
                    break;
                case R.id.btnPlayRecording:
                    adapter.callback.playRecording(position);
                    break;
                case R.id.lnStop:
                    adapter.callback.onStopRecord(position);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
