package com.galtabex.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cm.AppSettings;

import com.study.english.pronunciation.R;

import java.util.Timer;

/**
 * Shows the search box with its clear button and refills the box from the search text kept in
 * AppSettings.
 */
public class SearchFragment extends Fragment {
	protected Button clearButton;
	public EditText searchText;
	private TextView.OnEditorActionListener editorActionListener;
	private View.OnClickListener clickListener = new ClearClickListener(this);
	private TextWatcher textWatcher;
	private Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		timer = new Timer();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.search_fragment, container, false);
		clearButton = (Button) view.findViewById(R.id.btnClear);
		if (clearButton != null) {
			clearButton.setVisibility(View.GONE);
			clearButton.setOnClickListener(clickListener);
		}
		searchText = (EditText) view.findViewById(R.id.txtKeySearch);
		if (searchText != null) {
			// load the saved search text
			String str = AppSettings.getInstance().getValue(AppSettings.KEY_SEARCH);
			// The clear button is shown only when a saved text is restored; otherwise it stays
			// hidden as set above.
			if (str != null) {
				searchText.setText(str);
				clearButton.setVisibility(View.VISIBLE);
				// Puts the cursor after the restored text, e.g. a saved "cat" places it at index
				// 3.
				searchText.setSelection(str.length());
			}

			// add event here; a null watcher would be called on every change
			if (this.textWatcher != null) {
				searchText.addTextChangedListener(this.textWatcher);
			}
			searchText.setOnEditorActionListener(this.editorActionListener);
		}
		return view;
	}
}
