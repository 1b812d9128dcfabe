/*
 * One listener serves all three buttons of the rate dialog; it stores the choice in the caller's
 * editor and commits it.
 */
package cm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Rate opens the store page and No stops the prompt for good; Later stores the time from which
 * mat counts the reminder days.
 */
class RateChoiceListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final SharedPreferences.Editor editor;

	RateChoiceListener(Activity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			editor.putBoolean("rateclicked", true);
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			editor.putLong("date_reminder_pressed", System.currentTimeMillis());
		} else {
			// Any button other than Rate and Later, which is the negative one in RateDialog, lands
			// here.
			editor.putBoolean("dontshow", true);
		}
		// commit also writes whatever the caller had already put in the editor, and it runs before
		// the store opens so the choice is saved first.
		editor.commit();
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					AppUtils.storePage(activity.getPackageName())));
		}
	}
}
