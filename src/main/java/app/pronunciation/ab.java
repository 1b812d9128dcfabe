/*
 * Extends wt and, after calling super, changes what it needs: the header becomes Reading, and
 * after each showData, nextWord and previousWord the sound button is shown again and checkText
 * switches from the word to its phonetic.
 */
package app.pronunciation;

import android.view.View;

import com.study.english.pronunciation.R;

/**
 * Reading: the Writing screen's word list and layout, showing each word's transcription for the
 * user to read; the sound button plays the word to check.
 */
public class ab extends wt {

	@Override
	public void initViews() {
		super.initViews();
		headerText.setText(getString(R.string.Reading));
	}

	@Override
	public void showData(Object data) {
		super.showData(data);
		showTranscription();
	}

	@Override
	void nextWord(View v) {
		super.nextWord(v);
		showTranscription();
	}

	@Override
	void previousWord(View v) {
		super.previousWord(v);
		showTranscription();
	}

	private void showTranscription() {
		soundImage.setVisibility(View.VISIBLE);
		if (currentWord != null) {
			checkText.setText(currentWord.getPhonetic());
		}
	}
}
