/*
 * Runs a transcription practice over the whole word list, keeping a 1-based position, the total
 * and the current Word as shared state. initViews wires the views, the single word MediaPlayer,
 * the banner ad and a background thread running ReloadRunnable. loadData reads every word and sets
 * total, and showData stores the list, restores the saved position and speaks the current word.
 * Next and previous steps move the position, save it to AppSettings and speak the new word through
 * playWord, which looks up an mp3 in the expansion archive and hands it to prepareAudio.
 * Symbol-key taps go to onClick, which appends the key's text to the input and plays that key's
 * short clip.
 */
package app.pronunciation;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cm.AppSettings;
import cm.AppUtils;
import cm.xAPKFile;
import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.vending.expansion.downloader.Helpers;
import com.galtabex.base.BaseActivity;
import com.galtabex.download.dl;
import com.study.english.pronunciation.R;
import model.Word;
import db.WordDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Practice screen: the user builds a transcription from tapped symbol keys and checks it against
 * the current word's phonetic. The list position is 1-based and saved in AppSettings.
 */
@SuppressLint("DefaultLocale")
public class lsn extends BaseActivity implements
        OnClickListener {
    /**
     * inputWord holds the transcription built from key taps, workCheck shows the current word,
     * countText shows "position/total", and resultText shows the answer or the matched word.
     */
    TextView inputWord, workCheck, countText, resultText;
    ImageView soundImage;
    LinearLayout clearLayout;
    Button answerButton, checkButton;
    ImageButton nextButton, previousButton;
    /**
     * Single player for word sounds, reset before each new file in prepareAudio and released in
     * onDestroy.
     */
    MediaPlayer player;
    LinearLayout settingLayout;
    Thread loaderThread;
    /**
     * Words from loadData; the Word for a given position sits at index position - 1.
     */
    ArrayList items;
    /**
     * Expansion zip holding the word sounds. Null until loadAudioArchive succeeds, and playWord
     * offers the download dialog while it is null.
     */
    ZipResourceFile audioArchive;
    /**
     * Player for the latest key clip; each tap in onClick replaces it with a new one.
     */
    MediaPlayer currentPlayer;

    AdView adView;

    /**
     * Registered by initAds only inside the block that creates adView, which is why onDestroy
     * unregisters it only when adView is non-null.
     */
    BroadcastReceiver connectivityReceiver = new AdRefreshReceiver(this);
    // handler for unhandled exceptions
    private Thread.UncaughtExceptionHandler exceptionHandler = new IgnoreExceptionHandler(
            this);
    // action when user clicks on the setting layout
    private OnClickListener activaterListener = new OpenControlClickListener(
            this);
    // error listener for media player
    private OnErrorListener errorListener = new IgnoreErrorListener(this);
    // action when sound is ready to be played
    private OnPreparedListener preparedListener = new PreparedListener(this);
    // action when sound playing is completed
    private OnCompletionListener completionListener = new IdleCompletionListener(
            this);
    /**
     * Attached to the sound icon in initViews.
     */
    private OnClickListener soundListener = new ActionClickListener(this);
    /**
     * Shared by the answer, check, next and previous buttons.
     */
    private OnClickListener clickListener = new ButtonsClickListener(this);
    // action when user clicks on the clear layout
    private OnClickListener backSpace = new BackspaceClickListener(this);

    /**
     * position runs from 1 to total; total stays 0 until loadData gets a non-null list.
     */
    int position = 1, total = 0;
    Word current;

    /**
     * Compares the typed transcription with the current word and shows the
     * result
     * 
     * @param v
     */
    void checkAnswer(View v) {
        Drawable img;
        if (inputWord.getText().length() > 0) {
            // Normalizes the expected phonetic by dropping slashes, brackets and stress marks and
            // mapping look-alike symbols, so "/ˈkæt/" becomes "kæt".
            String expectedValue = current.getPhonetic().replace("/", "")
                    .replace("(", "").replace(")", "").replace("ˈ", "")
                    .replace("'", "")
                    .replace(getString(R.string.haicham), ":")
                    .replace("∫", "ʃ").replace("ɪ", "i").trim();
            // The same symbol mappings run on the typed text, so typing "kɪt" against "/kit/"
            // gives "kit" on both sides and matches; case is ignored.
            String userValue = inputWord.getText().toString()
                    .replace(getString(R.string.haicham), ":").replace("∫", "ʃ")
                    .replace("ɪ", "i").trim();
            // On a match the word is spoken and its text is shown in place of the answer button.
            if (expectedValue.equalsIgnoreCase(userValue)) {
                img = getResources().getDrawable(R.drawable.correct2);
                speakCurrentWord();
                resultText.setText(current.getWord());

                workCheck.setVisibility(View.VISIBLE);
                answerButton.setVisibility(View.GONE);
                resultText.setVisibility(View.VISIBLE);

            } else {
                // A miss only changes the icon; the typed input is kept so the user can edit it.
                img = getResources().getDrawable(R.drawable.error2);
            }
            inputWord.setCompoundDrawablesWithIntrinsicBounds(null, null, img,
                    null);

        } else {
            // Empty input counts as a miss and gets the same error icon.
            Drawable error2 = getResources().getDrawable(R.drawable.error2);
            inputWord.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    error2, null);
        }

    }

    /**
     * Show correct words
     */
    void showAnswer(View v) {
        workCheck.setVisibility(View.VISIBLE);

        // Strips only slashes, apostrophes and brackets, so the shown answer keeps the stress mark
        // ˈ and the original symbols that checkAnswer maps away.
        String corWord = current.getPhonetic().replace("/", "")
                .replace("'", "").replace("(", "").replace(")", "");
        resultText.setText(corWord);

        answerButton.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        speakCurrentWord();
    }

    /**
     * Jump to the next word
     */
    final void goNext(View v) {
        // Clears the input, icon and result before moving, so nothing from the old word carries
        // over to the new one.
        workCheck.setVisibility(View.INVISIBLE);
        if (!previousButton.isEnabled())
            previousButton.setEnabled(true);

        inputWord.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                null);
        inputWord.setText("");
        resultText.setText("");
        answerButton.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        // Advances only while position < total and words are loaded; with total 50, position 49
        // becomes 50, the next button is disabled and the congratulation message appears on
        // reaching the last word.
        if (position < total && items != null && items.size() > 0) {
            position++;
            countText.setText(position + "/" + total);
            current = (Word) items.get(position - 1);
            workCheck.setText(current.getWord());
            // COUNT is what showData restores on the next start; FROMID records the id of the word
            // now shown.
            AppSettings.getInstance().putInt("COUNT", position);
            AppSettings.getInstance().putInt("FROMID", current.getId());
            speakCurrentWord();

            if (position == total) {
                nextButton.setEnabled(false);
                AppUtils.showMessage(v.getContext(), String.format(getString(R.string.Congratulation),
                        total));
            }
        } else {
            // Already at the end or with no words loaded: position is clamped to total and the
            // message is shown again.
            position = total;
            nextButton.setEnabled(false);
            AppUtils.showMessage(v.getContext(), String.format(getString(R.string.Congratulation),
                    total));
        }
    }

    /**
     * Back to the previous word
     */
    final void goPrevious(View v) {
        workCheck.setVisibility(View.INVISIBLE);
        if (!nextButton.isEnabled())
            nextButton.setEnabled(true);
        inputWord.setCompoundDrawablesWithIntrinsicBounds(null, null, null,
                null);
        inputWord.setText("");
        resultText.setText("");
        answerButton.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.GONE);
        // Mirrors goNext; position never drops below 1.
        if (position > 1 && items != null && items.size() > 0) {

            position--;
            countText.setText(position + "/" + total);
            current = (Word) items.get(position - 1);
            workCheck.setText(current.getWord());
            AppSettings.getInstance().putInt("COUNT", position);
            AppSettings.getInstance().putInt("FROMID", current.getId());

            speakCurrentWord();

            // current row is first row, disable previous button
            if (position == 1) {
                previousButton.setEnabled(false);

                // On the first row FROMID is stored as 1 in place of the word's id.
                AppSettings.getInstance().putInt("FROMID", 1);
            }

        } else {
            // Nothing to go back to: position is pinned to 1.
            previousButton.setEnabled(false);
            position = 1;
            AppSettings.getInstance().putInt("FROMID", 1);
        }
    }

    /**
     * play sound if it is not already playing
     */
    final void startPlayback() {
        // Avoids restarting a sound that is already playing and does nothing before the player
        // exists.
        if (player != null && player.isPlaying() == false)
            player.start();
    }

    /**
     * Construct and display download file dialog
     */
    private void showDownloadDialog() {
        try {
            // The dialog appears only when an expansion file is missing; it cannot be cancelled,
            // so the user leaves it through the agree button.
            boolean present = allFilesPresent();
            if (present == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle(getString(R.string.AppTitle));
                builder.setMessage(getString(R.string.download_Waring));
                builder.setPositiveButton(getString(R.string.Agree),
                        new CancelDialogListener(this));
                builder.create().show();
            }
        } catch (Exception ex) {
            // Any failure while checking files or building the dialog is printed and the screen
            // carries on without it.
            ex.printStackTrace();
        }
    }

    /**
     * Brings user to Downloads screen.
     */
    final void openDownloads() {
        Intent i = new Intent(this, dl.class);
        startActivity(i);
    }

    @Override
    public Object loadData(String fileName) {
        // fileName is not used; every word from getWords(1, -1) is loaded and total follows the
        // list's size.
        WordDatabase wordDatabase = new WordDatabase();

        ArrayList result = wordDatabase.getWords(1, -1);
        if (result != null)
            total = result.size();
        return result;
    }

    @Override
    public void initViews() {
        // set exception handling in UI thread
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        inputWord = (TextView) findViewById(R.id.txtInputWord);
        workCheck = (TextView) findViewById(R.id.txtWorkCheck);
        countText = (TextView) findViewById(R.id.txtCount);
        resultText = (TextView) findViewById(R.id.txtResult);

        soundImage = (ImageView) findViewById(R.id.imgSound);
        soundImage.setOnClickListener(soundListener);

        // set onclick event to clear layout
        clearLayout = (LinearLayout) findViewById(R.id.lnClear);
        clearLayout.setOnClickListener(backSpace);

        answerButton = (Button) findViewById(R.id.btnAnswer);
        answerButton.setOnClickListener(clickListener);
        nextButton = (ImageButton) findViewById(R.id.btnNext);
        nextButton.setOnClickListener(clickListener);
        previousButton = (ImageButton) findViewById(R.id.btnPrevious);
        previousButton.setOnClickListener(clickListener);
        checkButton = (Button) findViewById(R.id.btnCheck);
        checkButton.setOnClickListener(clickListener);

        // One player serves every word; its listeners receive the prepared, completion and error
        // callbacks for each file.
        player = new MediaPlayer();
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(errorListener);

        settingLayout = (LinearLayout) findViewById(R.id.lnSetting);
        settingLayout.setOnClickListener(activaterListener);

        initAds();
        // The loader starts last, after all views and listeners it may touch are in place.
        Runnable loader = new ReloadRunnable(this);
        new Thread(loader).start();
    }

    /**
     * Prepare the sound; playback starts when it is prepared
     */
    public void prepareAudio(AssetFileDescriptor afd) {
        // reset returns the player to its idle state, which setDataSource requires even while a
        // previous word is playing.
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {

            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());

            player.setLooping(false);
            // prepareAsync returns at once; playback begins in the prepared listener, not here.
            player.prepareAsync();
            afd.close();

        } catch (IllegalArgumentException e) {
            // Setup failures are printed and leave this word silent.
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

    @Override
    public void showData(Object result) {
        if (result != null) {
            items = (ArrayList) result;
        }
        // COUNT holds the last position saved by goNext or goPrevious; -1 is treated as nothing
        // saved and mapped to 1.
        position = AppSettings.getInstance().getInt("COUNT");
        if (position == -1) {
            position = 1;
        }
        if (position == 1) {
            previousButton.setEnabled(false);
        }
        // With a single word, position 1 equals total and both buttons end up disabled.
        if (position == total) {
            nextButton.setEnabled(false);
        }

        // With no words, current stays unset and only the counter text is updated.
        if (items != null && items.size() > 0) {
            current = (Word) items.get(position - 1);
            workCheck.setText(current.getWord());
            speakCurrentWord();
        }
        countText.setText(position + "/" + total);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listening;
    }

    /**
     * Convert to correct sound and play
     * 
     * @param word
     */
    void playWord(String word) {
        // Builds the archive entry name: wraps the lowercased word in fixed text, passes it
        // through AppUtils.encode, reverses and lowercases the result and removes '+', '=', '9'
        // and '0', then appends "ku" or "su" and ".mp3".
        String prefix = "uks", postfix = "usx";
        String sound = prefix + word.toLowerCase(Locale.ENGLISH) + postfix;

        sound = AppUtils.encode(sound);
        sound = new StringBuilder(sound).reverse().toString()
                .toLowerCase(Locale.ENGLISH).replace("+", "").replace("=", "")
                .replace("9", "").replace("0", "");
        String ukfile = sound + "ku" + ".mp3";
        String usfile = sound + "su" + ".mp3";

        try {
            // Without a loaded archive no sound can play, so the download dialog is offered
            // instead.
            if (audioArchive != null) {
                AssetFileDescriptor assetFile = null;
                // The "uk" setting picks between the two files; both sit under a folder named from
                // "main.", the expansion version and the package name.
                if (AppSettings.getInstance().getBoolean("uk", false))
                    assetFile = audioArchive.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION
                            + "." + getPackageName() + "/" + ukfile);
                else
                    assetFile = audioArchive.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION
                            + "." + getPackageName() + "/" + usfile);
                // A missing entry gives no descriptor and therefore no sound.
                if (assetFile != null)
                    prepareAudio(assetFile);
            } else
                showDownloadDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initAds() {
        try {
            // The banner and the connectivity receiver are added only when the screen has
            // mainLayout; any failure is ignored and leaves the screen without an ad.
            final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
            if (layout != null) {
                adView = new AdView(this);
                adView.setAdUnitId(AppSettings.AD_UNIT_ID);
                adView.setAdSize(AdSize.SMART_BANNER);
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layout.addView(adView, adParams);

                adView.setAdListener(new LsnAdListener(this, layout));

                registerReceiver(connectivityReceiver, new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }

        catch (Exception ex) {

        }

    }

    /**
     * Play sound for current word
     */
    void speakCurrentWord() {
        // Needs current to be set; playWord lowercases again using an English locale.
        playWord(current.getWord().toLowerCase());
    }

    /**
     * @return True if all expansion files exist.
     */
    boolean allFilesPresent() {
        // Each expansion file is checked by its expected name and size; the first absent one
        // returns false, and an empty list yields true.
        for (xAPKFile xf : AppUtils.expansionFiles) {
            String fileName = Helpers.getExpansionAPKFileName(this,
                    xf.isMain, xf.fileVersion);
            if (!Helpers.doesFileExist(this, fileName, xf.fileSize, false))
                return false;
        }
        return true;
    }

    void loadAudioArchive() {
        try {
            // Opens the main file at version EXPANSION_VERSION with patch version 0; on
            // IOException audioArchive stays null and playWord falls back to the download dialog.
            audioArchive = APKExpansionSupport.getAPKExpansionZipFile(this,
                    AppSettings.EXPANSION_VERSION, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the pop animation replaces the default exit transition.
        overridePendingTransition(R.anim.popenter, R.anim.popexit);
    }

    @Override
    public void onClick(View v) {
        try {
        // Expects a TextView key whose tag names a raw sound resource; a different view type or a
        // missing tag throws and is caught below.
        TextView selected = (TextView) v;
        // The key's text is appended before the sound is looked up, so the input grows even when
        // no clip plays.
        String text = inputWord.getText().toString();
        text += selected.getText().toString();
        inputWord.setText(text);

        String resourceName = selected.getTag().toString();
        // An unknown tag gives id 0, and no clip plays for it.
        int resid = getResources().getIdentifier(resourceName, "raw",
                getPackageName());
        // A new player is made for each tap and given a ReleasePlayerListener for when its clip
        // ends.
        currentPlayer = MediaPlayer.create(v.getContext(), resid);
        if (currentPlayer != null && currentPlayer.isPlaying() == false)
            currentPlayer.start();
        if (currentPlayer != null)
            currentPlayer.setOnCompletionListener(new ReleasePlayerListener(this));
        } catch(Exception ex){
            ex.printStackTrace();            
        }
    }
    
    
    @Override
    protected void onDestroy() {
        if (adView != null) {           
            unregisterReceiver(connectivityReceiver);
            adView.destroy();
        }
        // The word player is released here and must not be used after this point.
        player.release();
        // Puts back the handler that was in place before this screen's.
        if (Thread.getDefaultUncaughtExceptionHandler() == exceptionHandler) {
            Thread.setDefaultUncaughtExceptionHandler(((IgnoreExceptionHandler) exceptionHandler).previous);
        }
        super.onDestroy();
    }

}
