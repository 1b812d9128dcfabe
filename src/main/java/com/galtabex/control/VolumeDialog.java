/*
 * Dialog with a seek bar bound to the music stream volume and an OK button that closes it. The
 * constructor inflates the layout, wires CancelClickListener and points the activity's hardware
 * volume keys at the music stream. initVolume then sets the bar's range and position from
 * AudioManager and attaches VolumeSeekListener.
 */
package com.galtabex.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;

import com.study.english.pronunciation.R;

public class VolumeDialog {
	AlertDialog dialog;
	AlertDialog.Builder builder;
	View view;
	Context context;
	
	private SeekBar volumeSeekBar;
	AudioManager audioManager;
	public Button okButton;
    /** Closes the dialog */
    private View.OnClickListener listener = new CancelClickListener(this);
	public VolumeDialog(Context context) {
		this.context = context;
		builder = new AlertDialog.Builder(this.context);
		view = View.inflate(context, R.layout.setting_volumn, null);
		okButton = (Button) view.findViewById(R.id.btnDiaYes);
		okButton.setOnClickListener(listener);
		builder.setView(view);
		this.dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		builder.setInverseBackgroundForced(true);
		volumeSeekBar =(SeekBar)view.findViewById(R.id.sb);
		audioManager =(AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		((Activity)context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
		initVolume();
	}
	
	private void initVolume()
	{
		try {
			// The bar runs from 0 to the stream maximum, so each progress step is one volume step.
			// Progress is set before the listener is attached, so opening the dialog does not
			// change the volume.
			volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		} catch (Exception e) {
		}
	}
	public void show() {
		this.dialog.show();

		ViewGroup vg = (ViewGroup) view.getParent();
		// turn off title
		vg.setPadding(0, 0, 0, 0);
		// turn off close background
		vg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	
}
