/*
 * Hides the soft keyboard through the input method service and uses the view only for its context
 * and window token.
 */
package cm;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {
	/** Hides the soft keyboard from the window of the given view */
	public static void hide(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
