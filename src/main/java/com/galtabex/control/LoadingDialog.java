package com.galtabex.control;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.study.english.pronunciation.R;

/**
 * Progress dialog with white message text, shifted right and shown on a
 * transparent background.
 */
public class LoadingDialog extends ProgressDialog {
	Context context;

	public LoadingDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * onCreate is called on subclasses of Dialog when they are initialized
	 * <p>
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the ProgressDialog layout, with the container four parents above the message
		// text; any other layout throws here and is only logged, leaving the default look.
		try {
			// TextView ProgressDialog message
			TextView msgTxt = (TextView) findViewById(android.R.id.message);
			msgTxt.setTextColor(context.getResources().getColor(R.color.white));
			// container of the dialog content
			ViewGroup vg = ((ViewGroup) ((View) msgTxt.getParent()).getParent()
					.getParent().getParent());
			// context must be an Activity; the container is padded left by a third of the screen
			// width, e.g. 240 px on a 720 px display.
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			vg.setPadding(display.getWidth() / 3, 0, 0, 0);

			// turn off close background
			vg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		} catch (Exception e) {
			Log.w("HKLoadDialog", e.toString());
		}

	}
}
