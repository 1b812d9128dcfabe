/*
 * Callbacks that a recording row calls; all but playOrginWord receive the adapter position rather
 * than a view.
 */
package cm;

import android.view.View;

/** Actions of a row on the recording screen; positions index the list adapter. */
public interface RecordingCallback {
	void playOrginWord(View v);

	void showRecordDialog(int position);

	void playRecording(int position);

	void onStopRecord(int position);
}
