/*
 * Handles the volume dialog's OK button by dismissing the dialog, printing any exception instead
 * of throwing it.
 */
package com.galtabex.control;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final VolumeDialog volumeDialog;
	CancelClickListener(VolumeDialog volumeDialog_){
		volumeDialog = volumeDialog_;
	}
	@Override
	public void onClick(View view) {
		try {
			volumeDialog.dialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
