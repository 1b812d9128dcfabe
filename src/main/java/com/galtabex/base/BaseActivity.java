/*
 * Base screen that sets its layout, wires the optional back button, clears the app cache and loads
 * data in the background. onCreate calls getLayoutId, initViews and loadInitialData in that order;
 * LoadDataTask then runs loadData off the UI thread and passes its result to showData.
 */
package com.galtabex.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import cm.AppSettings;

import com.study.english.pronunciation.R;

import java.io.File;

public abstract class BaseActivity extends Activity {
	ImageButton backButton;
	/** Back event */
	private View.OnClickListener backListener = new BackClickListener(this);

	public abstract int getLayoutId();

	public abstract void initViews();

	public abstract Object loadData(String keyData);

	public abstract void showData(Object datas);

	protected void loadInitialData() {
		this.clearCache(this);
		// The key stays empty when the Intent has no KEY_EXTRA, so loadData never receives null.
		String keySearch = "";
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get(AppSettings.KEY_EXTRA) != null) {
			keySearch = getIntent().getExtras().get(AppSettings.KEY_EXTRA).toString();
		}
		new LoadDataTask(this).execute(new String[] { keySearch });
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutId());
		// LoadDataTask takes its dialog context from backButton, so this lookup has to come before
		// loadInitialData.
		backButton = (ImageButton) findViewById(R.id.btnBack);
		if (backButton != null) {
			backButton.setOnClickListener(this.backListener);
		}
		initViews();
		loadInitialData();
	}

	private void clearCache(Context context) {
		try {
			File cache = context.getCacheDir();
			if ((cache != null) && (cache.isDirectory())) {
				deleteDirectory(cache);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes children depth-first and stops at the first failure; the directory itself is deleted
	 * last.
	 */
	private boolean deleteDirectory(File dir) {

		if ((dir != null) && (dir.isDirectory())) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();

	}
}
