/*
 * Builds the three-button rate prompt and shows it at once; a single RateChoiceListener tells the
 * buttons apart by the which value it receives.
 */
package cm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.study.english.pronunciation.R;

/**
 * Asks the user to rate the app; RateChoiceListener stores the answer in the editor.
 */
public class RateDialog {
	public static void show(Activity activity, SharedPreferences.Editor editor) {
		// The listener shares the editor, so the caller decides which preferences file receives
		// the answer.
		DialogInterface.OnClickListener listener = new RateChoiceListener(activity, editor);
		new AlertDialog.Builder(activity).setTitle(R.string.RateTitle)
				.setMessage(R.string.RateMessage)
				.setPositiveButton(R.string.Rate, listener)
				.setNeutralButton(R.string.Later, listener)
				.setNegativeButton(R.string.NoThanks, listener).show();
	}
}
