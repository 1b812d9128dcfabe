/*
 * Handles the agree button: it closes the notification dialog, then opens the store page for the
 * dialog's app id. Any failure is only printed.
 */
package com.galtabex.control;

import android.view.View;

class AgreeClickListener implements View.OnClickListener {
	final NotificationDialog dialog;

	AgreeClickListener(NotificationDialog dialog_) {
		dialog = dialog_;
	}

	@Override
	public void onClick(View view) {
		// click agree here,open this app into Play Store
		try {
			dialog.dialog.dismiss();
			dialog.openMarket(dialog.getAppId());
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}
}
