package com.galtabex.control;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.study.english.pronunciation.R;

/**
 * Dialog showing the word being recorded and the elapsed time, updated once a second until
 * dismissed.
 */
public class RecordDialog  {
	public AlertDialog dialog;
	AlertDialog.Builder builder;
	View view;
	Context context;
	String word;
	/** Content is how long recorder	 */
	TextView timeText;
	/** Content is word to recorder */
	TextView wordText;
	/** Text to indicate starting record */
	TextView startingText;
	public Button stopButton;
	/** Support handle time */
	Handler handler = new Handler();
	
	public RecordDialog(Context context_,String word_){
		context = context_;
		word=word_;
		builder = new AlertDialog.Builder(context);
		view = View.inflate(context, R.layout.record_diaglog, null);
		timeText = (TextView)view.findViewById(R.id.txtCountTime);
		wordText = (TextView)view.findViewById(R.id.txtWord);
		startingText =(TextView)view.findViewById(R.id.txtStartingRecord);
		
		wordText.setText(word);
		stopButton = (Button) view.findViewById(R.id.btnStopRecording);
		builder.setView(view);
		dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		builder.setInverseBackgroundForced(true);	
	}
	/** Return string format as:"00:00" */
	private String formatTime(long timer) {
		// Milliseconds to minutes and seconds within the hour; e.g. 125000 gives "02:05", and so
		// does 3725000, because whole hours are dropped.
		int minutes =(int) ((timer % (1000 * 60 * 60))/(1000 * 60));
		int seconds = (int) (((timer % (1000 * 60 * 60)) % (1000 * 60)) / 1000);
		StringBuffer out = new StringBuffer();
		out.append(String.format("%02d", minutes)).append(":")
				.append(String.format("%02d", seconds));
		return out.toString();

	}
	/** Closes the dialog and stops the timer */
	public void dismiss(){
		// Removing all callbacks ends the tick chain; without it updateTimer keeps rescheduling
		// itself after the dialog closes.
		this.dialog.cancel();
		if(handler!=null)	
			handler.removeCallbacksAndMessages(null);
	}
	/**Update count of timer,parameter is starting time in the form of long,based this value, we will update timer */
	public void updateTimer(long starting){
		startingText.setVisibility(View.VISIBLE);
		timeText.setText(formatTime(starting));
		// schedule the next update in one second
				Runnable r = new CountdownTick(this,starting);
	
				// Each call posts one CountdownTick that calls back with starting + 1000, so a
				// single call keeps ticking until dismiss.
				handler.postDelayed(r, 1000);
	}
	public void show(){
		dialog.show();
		
		// Get window
		ViewGroup vg = (ViewGroup) view.getParent();
		// turn off title
		vg.setPadding(0, 0, 0, 0);
		// turn off close background
		vg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}
	
}
