/*
 * Runs the recording screen for the word list loaded from WordDatabase by the intent's ID. Row
 * clicks from RecordingListAdapter come back through the RecordingCallback methods: reference UK
 * or US audio is read from the APK expansion archive, the microphone is recorded to a 3GP file
 * under the external storage pronun folder, and that file is played back. All sound goes through
 * one MediaPlayer that onPause releases and onResume recreates with the same listeners. setupAd
 * adds a banner and registers a connectivity receiver, which onDestroy undoes before restoring the
 * previous default exception handler.
 */
package app.pronunciation;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cm.AppSettings;
import cm.AppUtils;
import cm.RecordingCallback;
import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.galtabex.base.BaseListAdapter;
import com.galtabex.base.BaseListFragment;
import com.galtabex.control.RecordDialog;
import com.study.english.pronunciation.R;
import db.WordDatabase;
import model.WordItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

@SuppressLint({"DefaultLocale"})
public class rcding extends BaseListFragment
        implements RecordingCallback {
    // Static, so the path set by setRecordingFile is shared across instances; startRecording hands
    // it to the recorder, and it is null until first set.
    private static String recordingPath = null;
    AdView adView;
    ImageButton backButton;
    LinearLayout settingButton;
    int itemId;
    // Shared by reference and recording playback; null from onPause until onResume.
    private MediaPlayer player;
    ZipResourceFile assetArchive;
    private MediaRecorder recorder = null;
    private Thread.UncaughtExceptionHandler crashHandler = new RcdingExceptionHandler(this);
    Thread workerThread;
    RecordDialog itemDialog;
    BroadcastReceiver connectivityReceiver = new RcdingAdReceiver(this);
    private View.OnClickListener settingClickListener = new RcdingControlClickListener(this);
    private View.OnClickListener backClickListener = new RcdingBackClickListener(this);

    int currentIndex = 0;
    private DialogInterface.OnCancelListener dialogCancelListener = new RcdingCancelListener(this);
    private View.OnClickListener dialogClickListener = new RcdingPlayClickListener(this);

    // Music volume saved by startRecording before it raises the stream to its maximum.
    int savedVolume = 1;
    private MediaPlayer.OnErrorListener errorListener = new RcdingErrorListener(this);
    private MediaPlayer.OnPreparedListener preparedListener = new RcdingPreparedListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new RcdingCompletionListener(this);

    // Deletes the cache directory and everything in it; failures are printed and ignored.
    private void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();

            if ((cacheDir != null) && (cacheDir.isDirectory())) {
                deleteRecursive(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Must run before startRecording; for "cat" the path ends in /pronun/cat.3gp.
    void setRecordingFile(String word) {
        //get the path to sdcard
        recordingPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        //to this path add a new directory path and name the file after the string
        recordingPath = (recordingPath + "/pronun/" + word + ".3gp");
    }

    // Deletes children before their directory, because a non-empty directory cannot be deleted;
    // the first failed deletion stops the walk and returns false.
    private boolean deleteRecursive(File file) {
        if ((file != null) && (file.isDirectory())) {
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(file, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    // Resets the player and prepares it asynchronously from a file path, so playback waits for the
    // prepared listener; setup errors are only printed.
    private void loadAudioFile(String filePath) {
        player.reset();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(filePath);
            player.prepareAsync();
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

    // Saves the music volume, raises it to the maximum, resets the player to stop any sound, then
    // records the microphone as AMR-NB in 3GP to recordingPath.
    final void startRecording() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

        player.reset();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setOutputFile(recordingPath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // A recorder that failed to prepare cannot start.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Needs a recorder started since the last onPause, which releases it and sets it to null.
    final void stopRecording() {
        recorder.stop();
        recorder.release();
        recorder = null;
    }

    // Does nothing when there is no player or it is already playing.
    final void resumePlayback() {
        if ((player != null) && (!player.isPlaying())) {
            player.start();
        }
    }

    // The descriptor's offset and length pick one entry out of the archive file, and the
    // descriptor is closed once prepareAsync has been called.
    public void loadAssetDescriptor(AssetFileDescriptor fd) {
        player.reset();

        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.setDataSource(
                    fd.getFileDescriptor(),
                    fd.getStartOffset(),
                    fd.getLength());

            player.setLooping(false);
            player.prepareAsync();
            fd.close();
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

    // Builds the asset name: "uks" + lowercased word + "usx", e.g. "ukscatusx" for "Cat", goes
    // through AppUtils.encode, is reversed, lowercased and stripped of "+", "=", "9" and "0", then
    // gets "ku.mp3" for UK or "su.mp3" for US.
    void playWord(View v, String word) {
        String key = "uks" + word.toLowerCase(Locale.ENGLISH) + "usx";
        key = AppUtils.encode(key);
        key = new StringBuilder(key).reverse().toString().toLowerCase(Locale.ENGLISH);
        key = key.replace("+", "").replace("=", "").replace("9", "").replace("0", "");

        String keyUk = key.concat("ku").concat(".mp3");
        String keyUs = key.concat("su").concat(".mp3");

        try {
            AssetFileDescriptor fd = null;

            // Only the UK control picks the UK file; any other view id, lnPlayUS included, gets
            // the US file.
            switch (v.getId()) {
                case R.id.lnPlayUK:
                    fd = assetArchive.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + ".com.study.english.pronunciation/" + keyUk);
                    break;
                default:
                    fd = assetArchive.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + ".com.study.english.pronunciation/" + keyUs);
                    break;
            }

            // A null descriptor means no such entry, and nothing plays.
            if (fd != null) {
                loadAssetDescriptor(fd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public void playRecording(int position) {
        try {
            if (adapter != null) {
                WordItem word = (WordItem) adapter.getItem(position);

                // get the path to sdcard
                String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                // add a new directory path
                filePath = (filePath + "/pronun/" + word.getWord().toLowerCase() + ".3gp");

                loadAudioFile(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordDialog(int position) {
        try {
            if (adapter != null) {
                WordItem word = (WordItem) adapter.getItem(position);
                currentIndex = position;

                itemDialog = new RecordDialog(this, word.getWord());
                itemDialog.stopButton.setTag(position);
                itemDialog.stopButton.setOnClickListener(dialogClickListener);
                itemDialog.dialog.setOnCancelListener(dialogCancelListener);
                itemDialog.show();
                new Handler().postDelayed(new SpeakWordRunnable(this, word), 500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopRecord(int position) {
    }

    // Installs this screen's crash handler, wires the back and settings buttons, creates the
    // player with its listeners, adds the ad and starts a thread running RcdingStopRunnable.
    @Override
    public void initialize() {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        backButton = ((ImageButton) findViewById(R.id.btnBack));
        backButton.setOnClickListener(backClickListener);

        settingButton = ((LinearLayout) findViewById(R.id.lnSetting));
        settingButton.setOnClickListener(settingClickListener);
        // The launching intent must carry extras; a missing ID int reads as 0. loadItems needs
        // this value and backButton, so initialize must run before it.
        itemId = getIntent().getExtras().getInt("ID");

        player = new MediaPlayer();
        player.setOnCompletionListener(completionListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnErrorListener(errorListener);

        setupAd();

        new Thread(new RcdingStopRunnable(this)).start();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recording;
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new RecordingListAdapter(this,
                this);
    }

    @Override
    public ArrayList loadItems() {
        clearCache(backButton.getContext());

        return new WordDatabase().getWords(itemId);
    }

    @Override
    public Class getDetailClass() {
        return null;
    }

    // Creates a smart banner for AppSettings.AD_UNIT_ID and adds it full width to mainLayout,
    // which is hidden when no network is available. The empty catch drops any failure and skips
    // the remaining steps, including the receiver registration.
    public void setupAd() {
        try {
            adView = new AdView(this);
            adView.setAdUnitId(AppSettings.AD_UNIT_ID);
            adView.setAdSize(AdSize.SMART_BANNER);

            RelativeLayout mainView = ((RelativeLayout) findViewById(R.id.mainLayout));
            if (!AppUtils.isNetworkAvailable()) {
                mainView.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mainView.addView(adView, params);

            adView.setAdListener(new RcdingAdListener(this, mainView));

            registerReceiver(connectivityReceiver, new IntentFilter(
                    ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
        }
    }

    void initAssetLoader() {
        try {
            // Opens the main expansion zip with patch version 0; on IOException assetArchive keeps
            // its old value.
            assetArchive = APKExpansionSupport.getAPKExpansionZipFile(this, AppSettings.EXPANSION_VERSION, 0);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the pop animation after the inherited back handling.
        overridePendingTransition(R.anim.popenter, R.anim.popexit);
    }

    @Override
    protected void onDestroy() {
        // adView is set only once setupAd has started, so the receiver and ad are torn down only
        // in that case.
        if (adView != null) {
            unregisterReceiver(connectivityReceiver);
            adView.destroy();
        }
        // Puts back the handler that was in place before this screen's.
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(((RcdingExceptionHandler) crashHandler).previous);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }

        // Both the recorder and the player are released and nulled; onResume makes a new player.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        // Recreates the player released by onPause, with the same three listeners that initialize
        // sets.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnCompletionListener(completionListener);
            player.setOnPreparedListener(preparedListener);
            player.setOnErrorListener(errorListener);
        }

        super.onResume();
    }

    @Override
    public void playOrginWord(View v) {
        try {
            int position = Integer.parseInt(v.getTag().toString());

            // Positions 0 to 5 play even offline; a later row plays only with a network, so
            // position 6 offline shows the NotNetwork message instead.
            if (position > 5 && !AppUtils.isNetworkAvailable()) {
                AppUtils.showMessage(this, getString(R.string.NotNetwork));
            } else {
                WordItem word = (WordItem) adapter.getItem(position);

                playWord(v, word.getWord());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
