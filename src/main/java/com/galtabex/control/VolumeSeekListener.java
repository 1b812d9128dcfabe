/*
 * Seek bar listener that sets the music stream volume to the bar's progress on every change, from
 * the user or from code. It passes no flags, so no system volume UI is shown.
 */
package com.galtabex.control;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener{
	final VolumeDialog volumeDialog;
	VolumeSeekListener(VolumeDialog volumeDialog_) {
		volumeDialog = volumeDialog_;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		volumeDialog.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
