/*
 * Single-method callback that a row's play button invokes.
 */
package cm;

import android.view.View;

/** Callback for a click on a row's play button; the view's tag holds the row position. */
public interface SoundListener {
	void changeSound_Completed(View v);
}
