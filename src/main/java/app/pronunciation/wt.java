/*
 * Runs a transcription drill over the full word list. loadData reads the words and sets count,
 * showData restores the saved position from COUNTW and shows that word, and nextWord and
 * previousWord move a 1-based position through the list, saving it each time. Key views routed to
 * onClick add their text to inputText and play a short sound. checkAnswer compares the typed text
 * with the stored phonetic and, on a match, plays the word from the expansion archive through
 * zipResources, playWord and playFromDescriptor. initViews also installs a process-wide crash
 * handler and a banner ad, and onDestroy undoes both.
 */
package app.pronunciation;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galtabex.base.BaseActivity;
import com.study.english.pronunciation.R;

import cm.AppSettings;
import cm.AppUtils;
import db.WordDatabase;
import model.Word;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The activity is its own OnClickListener; onClick treats the clicked view as a key to type.
 */
public class wt extends BaseActivity implements View.OnClickListener {

	TextView inputText;
	TextView checkText;
	TextView countText;
	TextView resultText;
	ImageView soundImage;
	LinearLayout clearLayout;
	Button answerButton;
	TextView headerText;
	ImageButton previousButton;
	ImageButton nextButton;
	Button checkButton;
	Thread worker;
	/**
	 * Set by showData from the loaded list; nextWord and previousWord index it only when it is
	 * non-empty.
	 */
	ArrayList words;
	/**
	 * Size of the list from loadData, 0 until then, and the upper bound for currentloadingWord.
	 */
	int count = 0;
	/**
	 * The word at currentloadingWord; null until showData finds a non-empty list, and checkAnswer,
	 * showAnswer and playCurrentWord all read it.
	 */
	Word currentWord;
	/**
	 * Null until loadAudioArchive opens the archive; playWord checks it before every lookup.
	 */
	ZipResourceFile zipResources;
	/**
	 * One player for word audio, created in initViews and reused for every clip until onDestroy
	 * releases it.
	 */
	MediaPlayer mplayer;
	LinearLayout layout;
	AdView adView;
	/**
	 * Registered in setupAds and unregistered in onDestroy.
	 */
	BroadcastReceiver receiver = new WtAdReceiver(this);

	/**
	 * Made the default handler in initViews; onDestroy restores its previous field if it is still
	 * the default.
	 */
	private Thread.UncaughtExceptionHandler exceptionHandler = new WtExceptionHandler(this);

	private View.OnClickListener settingClickListener = new WtControlClickListener(this);

	private MediaPlayer.OnErrorListener errorListener = new WtErrorListener(this);

	private MediaPlayer.OnPreparedListener preparedListener = new WtPreparedListener(this);

	private MediaPlayer.OnCompletionListener completionListener = new WtCompletionListener(this);

	private View.OnClickListener soundClickListener = new WtActionClickListener(this);

	private View.OnClickListener buttonClickListener = new WtButtonsClickListener(this);

	/**
	 * Starts at 1 and is replaced by showData with the saved COUNTW.
	 */
	int currentloadingWord = 1;

	private View.OnClickListener clearClickListener = new WtBackspaceClickListener(this);

	/**
	 * Holds only the newest key's player; each press overwrites the reference.
	 */
	MediaPlayer keySoundPlayer;

	/**
	 * Sets a correct or error icon at the right end of inputText; a match also reveals the answer
	 * and plays the word. Example: the stored "/sɪt/" becomes "sit", and the typed "sɪt" becomes
	 * "sit" too, so they match.
	 */
	void checkAnswer(View v) {
		Drawable img = null;
		String phonetic = "";
		// Empty input is marked wrong without comparing.
		if (inputText.length() > 0) {
			// Both sides are normalized so that equivalent phonetic symbols compare equal
			phonetic = currentWord.getPhonetic().replace("/", "").replace("(", "").replace(")", "").replace("ˈ", "")
					.replace("'", "").replace(getString(R.string.haicham), ":").replace("∫", "ʃ").replace("ɪ", "i")
					.trim();
			// Only the stored phonetic has slashes, brackets and stress marks stripped, so typed
			// input containing them never matches.
			if (phonetic.equalsIgnoreCase(inputText.getText().toString().replace(getString(R.string.haicham), ":")
					.replace("∫", "ʃ").replace("ɪ", "i").trim())) {
				img = getResources().getDrawable(R.drawable.correct2);
				playCurrentWord();
				// The displayed answer keeps the stress mark "ˈ", which the comparison above
				// ignores.
				phonetic = currentWord.getPhonetic().replace("/", "").replace("'", "").replace("(", "")
						.replace(")", "");
				this.resultText.setText(phonetic);
				this.answerButton.setVisibility(View.GONE);
				this.resultText.setVisibility(View.VISIBLE);
			} else {
				img = getResources().getDrawable(R.drawable.error2);
			}
		} else {
			img = getResources().getDrawable(R.drawable.error2);
		}
		this.inputText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
	}

	/**
	 * Reveals the answer without checking the input; the stress mark "ˈ" stays, so "/ˈkæt/" shows
	 * as "ˈkæt". currentWord must be set.
	 */
	void showAnswer(View v) {
		String phonetic = currentWord.getPhonetic().replace("/", "").replace("'", "").replace("(", "")
				.replace(")", "");
		this.resultText.setText(phonetic);
		this.answerButton.setVisibility(View.GONE);
		this.resultText.setVisibility(View.VISIBLE);
		this.playCurrentWord();
	}

	void nextWord(View v) {
		// Moving forward means there is a previous word again.
		if (!previousButton.isEnabled()) {
			previousButton.setEnabled(true);
		}
		// Clears the icon, the input and the revealed answer, so each word starts fresh.
		this.inputText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		this.inputText.setText("");
		this.resultText.setText("");
		this.answerButton.setVisibility(View.VISIBLE);
		this.resultText.setVisibility(View.GONE);

		// currentloadingWord is 1-based: position n reads words[n - 1]. The bound uses count,
		// which is set only in loadData.
		if (currentloadingWord < count && words != null && words.size() > 0) {
			// Example: with count 10 at position 9, this steps to 10, shows words[9], disables
			// next and shows the congratulation.
			currentloadingWord++;
			this.countText.setText(currentloadingWord + "/" + count);
			currentWord = (Word) words.get(currentloadingWord - 1);
			checkText.setText(currentWord.getWord());
			// COUNTW and FROMIDW are saved on every move so that showData reopens at the same
			// word.
			AppSettings.getInstance().putInt("COUNTW", currentloadingWord);
			AppSettings.getInstance().putInt("FROMIDW", currentWord.getId());
			if (currentloadingWord == count) {
				nextButton.setEnabled(false);
				AppUtils.showMessage(v.getContext(), String.format(getString(R.string.Congratulation), count));
			}
		} else {
			// With no further word, the position is clamped to count and the finish message is
			// shown again.
			currentloadingWord = count;
			nextButton.setEnabled(false);
			AppUtils.showMessage(v.getContext(), String.format(getString(R.string.Congratulation), count));
		}
	}

	void previousWord(View v) {
		if (!nextButton.isEnabled()) {
			nextButton.setEnabled(true);
		}
		this.inputText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		this.inputText.setText("");
		this.resultText.setText("");
		this.answerButton.setVisibility(View.VISIBLE);
		this.resultText.setVisibility(View.GONE);
		// Example: at position 2 this steps to 1 and shows words[0].
		if (currentloadingWord > 1 && words != null && words.size() > 0) {
			currentloadingWord--;
			this.countText.setText(currentloadingWord + "/" + count);
			currentWord = (Word) words.get(currentloadingWord - 1);
			checkText.setText(currentWord.getWord());
			AppSettings.getInstance().putInt("COUNTW", currentloadingWord);
			AppSettings.getInstance().putInt("FROMIDW", currentWord.getId());
			// At the first word FROMIDW is stored as 1, not as that word's id.
			if (currentloadingWord == 1) {
				previousButton.setEnabled(false);
				AppSettings.getInstance().putInt("FROMIDW", 1);
			}
		} else {
			// Reached at position 1 or with no words; COUNTW is not rewritten here.
			previousButton.setEnabled(false);
			currentloadingWord = 1;
			AppSettings.getInstance().putInt("FROMIDW", 1);
		}
	}

	/**
	 * Starts mplayer only if it isn't already playing.
	 */
	final void resumePlayback() {
		if (mplayer != null && !mplayer.isPlaying()) {
			mplayer.start();
		}
	}

	@Override
	public Object loadData(String tableName) {
		// tableName is not used; the query always gets 1 and -1.
		Object data = new WordDatabase().getWords(1, -1);
		// count stays 0 when no data comes back, which keeps nextWord and previousWord from
		// indexing.
		if (data != null) {
			// The result is assumed to be an ArrayList.
			count = ((ArrayList) data).size();
		}
		return data;
	}

	/**
	 * Binds views and listeners, creates mplayer, sets the Writing header, which ab replaces after
	 * calling this, adds the ad and starts WtRunnable.
	 */
	@Override
	public void initViews() {
		// This replaces the handler for every thread in the process, not only this screen.
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
		inputText = (TextView) findViewById(R.id.txtInputWord);
		checkText = (TextView) findViewById(R.id.txtWorkCheck);
		countText = ((TextView) findViewById(R.id.txtCount));
		resultText = ((TextView) findViewById(R.id.txtResult));
		headerText = (TextView) findViewById(R.id.txtHeader);

		soundImage = (ImageView) findViewById(R.id.imgSound);
		soundImage.setOnClickListener(soundClickListener);

		clearLayout = (LinearLayout) findViewById(R.id.lnClear);
		clearLayout.setOnClickListener(clearClickListener);

		answerButton = (Button) findViewById(R.id.btnAnswer);
		answerButton.setOnClickListener(buttonClickListener);

		nextButton = (ImageButton) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(buttonClickListener);

		previousButton = (ImageButton) findViewById(R.id.btnPrevious);
		previousButton.setOnClickListener(buttonClickListener);

		checkButton = (Button) findViewById(R.id.btnCheck);
		checkButton.setOnClickListener(buttonClickListener);

		mplayer = new MediaPlayer();
		mplayer.setOnCompletionListener(completionListener);
		mplayer.setOnPreparedListener(preparedListener);
		mplayer.setOnErrorListener(errorListener);
		headerText.setText(getString(R.string.Writing));

		layout = (LinearLayout) findViewById(R.id.lnSetting);
		layout.setOnClickListener(this.settingClickListener);

		setupAds();

		// The runnable runs off the UI thread, so it must not touch views directly.
		Runnable runnable = new WtRunnable(this);
		new Thread(runnable).start();
	}

	/**
	 * Loads one clip into mplayer and starts preparing it; the offset and length select the clip
	 * inside the archive file.
	 */
	public void playFromDescriptor(AssetFileDescriptor fileDescriptor) {
		// reset returns the player to the Idle state, which setDataSource requires even after an
		// earlier playback or error.
		mplayer.reset();
		mplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Any failure is only printed, leaving the player without a source until the next call.
		try {
			mplayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
					fileDescriptor.getLength());
			mplayer.setLooping(false);
			// prepareAsync returns at once; playback begins only after the prepared listener
			// fires.
			mplayer.prepareAsync();
			// setDataSource has already taken its own reference, so closing the descriptor here
			// leaves the clip playable.
			fileDescriptor.close();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			Log.w("loadDataStream", e.toString());
		}
	}

	/**
	 * Example: with no saved position COUNTW is -1, so position 1 is used, previous is disabled
	 * and words[0] is shown; a saved 5 with count 5 disables next instead.
	 */
	@Override
	public void showData(Object data) {
		if (data != null) {
			words = (ArrayList) data;
		}
		// A stored COUNTW of -1 means no saved position, so the list starts at 1.
		currentloadingWord = AppSettings.getInstance().getInt("COUNTW");

		if (currentloadingWord == -1) {
			currentloadingWord = 1;
		}
		if (currentloadingWord == 1) {
			previousButton.setEnabled(false);
		}
		if (currentloadingWord == count) {
			nextButton.setEnabled(false);
		}
		// With an empty or null list, currentWord stays unset and only the counter is shown.
		if (words != null && words.size() > 0) {
			currentWord = (Word) words.get(currentloadingWord - 1);
			checkText.setText(currentWord.getWord());
		}
		countText.setText(currentloadingWord + "/" + count);
		// The sound button is hidden for this drill; ab shows it again after calling this.
		soundImage.setVisibility(View.GONE);
		checkText.setVisibility(View.VISIBLE);
	}

	@Override
	public int getLayoutId() {
		return R.layout.listening;
	}

	/**
	 * Builds names the same way as PlayerActivity.playPronunciation, so the two must stay in step;
	 * here the accent comes from the "uk" setting, not from the tapped view.
	 */
	void playWord(String wordString) {
		// Audio file names in the expansion archive are derived from the encoded word
		wordString = AppUtils.encode("uks" + wordString.toLowerCase(Locale.ENGLISH) + "usx");
		String reverseString = new StringBuilder(wordString).reverse().toString().toLowerCase(Locale.ENGLISH)
				.replace("+", "").replace("=", "").replace("9", "").replace("0", "");

		// Entries are looked up under "main.", the expansion version, "." and the package name,
		// then "/" and the file name.
		String uk = reverseString.concat("ku");
		uk = uk.concat(".mp3");
		String us = reverseString.concat("su");
		us = us.concat(".mp3");
		try {
			// Nothing plays until loadAudioArchive has opened the archive.
			if (zipResources != null) {
				AssetFileDescriptor descriptor;
				// The "uk" setting picks the British recording, and the US one is the default.
				if (AppSettings.getInstance().getBoolean("uk", false))
					descriptor = zipResources.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + "." + this.getPackageName() + "/" + uk);
				else
					descriptor = zipResources.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + "." + this.getPackageName() + "/" + us);
				// A null descriptor means there is no such entry, and nothing plays.
				if (descriptor != null) {
					playFromDescriptor(descriptor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike PlayerActivity.loadAd, it does nothing when mainLayout is missing and never hides the
	 * container when offline. Exceptions end the setup silently.
	 */
	public void setupAds() {
		try {
			RelativeLayout mainLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
			if (mainLayout != null) {
				adView = new AdView(this);
				adView.setAdUnitId(AppSettings.AD_UNIT_ID);
				adView.setAdSize(AdSize.SMART_BANNER);
				// FILL_PARENT is the older name for MATCH_PARENT.
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				mainLayout.addView(adView, params);

				adView.setAdListener(new WtAdListener(this, mainLayout));
				// The receiver is registered only here, after adView is set, and onDestroy
				// unregisters it only when adView is non-null.
				registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * currentWord must be set; the word is lowercased here and again with Locale.ENGLISH in
	 * playWord.
	 */
	void playCurrentWord() {
		playWord(currentWord.getWord().toLowerCase());
	}

	/**
	 * Opens the main archive for EXPANSION_VERSION with no patch; on IOException zipResources
	 * stays null and playWord plays nothing.
	 */
	void loadAudioArchive() {
		try {
			zipResources = APKExpansionSupport.getAPKExpansionZipFile(this, AppSettings.EXPANSION_VERSION, 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The transition override must come after super.onBackPressed, which starts the finish.
		overridePendingTransition(R.anim.popenter, R.anim.popexit);
	}

	/**
	 * Example: with "kæ" typed, a key showing "t" makes it "kæt", and then the key's tag selects
	 * the sound to play.
	 */
	@Override
	public void onClick(View v) {
		try {
			// Every key must be a TextView whose tag names a raw resource. A cast failure, null
			// tag or missing sound is caught and printed.
			String text = ((TextView) v).getText().toString();
			text = inputText.getText().toString().concat(text);
			inputText.setText(text);
			// The key's tag names the raw sound resource to play
			String resourceName = v.getTag().toString();
			int resId = getResources().getIdentifier(resourceName, "raw", getPackageName());

			// Each key press creates a new player. create returns null when the resource cannot be
			// loaded, so the guards below are needed.
			keySoundPlayer = MediaPlayer.create(v.getContext(), resId);

			if (keySoundPlayer != null)
				if (!keySoundPlayer.isPlaying())
					keySoundPlayer.start();

			if (keySoundPlayer != null) {
				// Each key's player gets its own WtReleaseListener, called when its sound
				// finishes.
				keySoundPlayer.setOnCompletionListener(new WtReleaseListener(this));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// setupAds assigns adView before it registers the receiver, so this check also guards
		// unregistering.
		if (adView != null) {
			unregisterReceiver(receiver);
			adView.destroy();
		}
		mplayer.release();
		// Puts back the handler that was in place before this screen's.
		if (Thread.getDefaultUncaughtExceptionHandler() == exceptionHandler) {
			Thread.setDefaultUncaughtExceptionHandler(((WtExceptionHandler) exceptionHandler).previous);
		}
		super.onDestroy();
	}
}
