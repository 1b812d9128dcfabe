/*
 * Click handler that runs the owning BaseActivity's back action; if that throws, it shows the
 * ShowError string through AppUtils instead of letting the exception escape.
 */
package com.galtabex.base;

import android.view.View;

import cm.AppUtils;

import com.study.english.pronunciation.R;

/** Class support back event of BaseActivity */
class BackClickListener implements View.OnClickListener {
	final BaseActivity activity;
	BackClickListener(BaseActivity activity_){
		activity = activity_;
	}
	@Override
	public void onClick(View view) {
		try {
			activity.onBackPressed();
		} catch (Exception e) {
			AppUtils.showMessage(view.getContext(), view.getResources()
					.getString(R.string.ShowError));
		}
	} 
}
