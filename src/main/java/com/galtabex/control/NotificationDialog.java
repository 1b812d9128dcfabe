/*
 * Custom alert dialog that shows a message and an agree button; pressing agree closes it and opens
 * the store listing for appId. The constructor inflates the layout, sets the text and wires
 * AgreeClickListener. show then strips the padding and background of the view's parent.
 */
package com.galtabex.control;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.study.english.pronunciation.R;

public class NotificationDialog {
	AlertDialog dialog;
	AlertDialog.Builder builder;
	View view;
	Context context;
	String message;
	String appId;

	public Context getContext() {
		return this.context;
	}

	public String getAppId() {
		return this.appId;
	}

	public Button agreeButton;
	private View.OnClickListener listener = new AgreeClickListener(this);

	public NotificationDialog(Context context_, String message_, String appId_) {
		context = context_;
		message = message_;
		appId = appId_;
		builder = new AlertDialog.Builder(context);
		view = View.inflate(context, R.layout.notificaiton, null);

		TextView content = (TextView) view.findViewById(R.id.txtDiaContent);
		content.setText(message_);

		agreeButton = (Button) view.findViewById(R.id.btnAgree);
		agreeButton.setOnClickListener(listener);
		builder.setView(view);
		dialog = builder.create();
		builder.setInverseBackgroundForced(true);

	}


	final void openMarket(String appId) {
		// With no context, nothing is opened.
		if (getContext() == null) {

		} else {
			String url = "market://details?id=".concat(appId);
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			getContext().startActivity(intent);
		}
	}

	public void show() {
		dialog.show();
	
		// The inflated view only has a parent once show has attached it, so this must follow
		// dialog.show.
		ViewGroup vg = (ViewGroup) view.getParent();
		// turn off title
		vg.setPadding(0, 0, 0, 0);
		// turn off close background
		vg.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

}
