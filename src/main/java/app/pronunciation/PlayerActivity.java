/*
 * Shows one pronunciation lesson and plays its audio. onCreate binds the views and attaches the
 * listener objects, then initContent reads the lesson id, sets the list adapter, starts the
 * background loads, creates the shared clip player and adds the banner ad. A row tap arrives in
 * changeSound_Completed, which turns the row's word into a clip name and plays it from the
 * expansion archive through playAudio, or asks for the download when the archive isn't open. The
 * lesson's own sound loops on a separate soundPlayer through play and pause. Package-visible
 * fields such as lessonId, adapter, wordData and expansionFiles are shared with the listener and
 * runnable classes.
 */
package app.pronunciation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.galtabex.control.HKTextviewBold;
import com.galtabex.control.HKTextviewNormal;
import com.galtabex.download.dl;
import com.study.english.pronunciation.R;

import cm.AppSettings;
import cm.AppUtils;
import cm.SoundListener;
import cm.xAPKFile;
import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import model.WordData;
import model.WordItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class PlayerActivity extends Activity implements SoundListener{
	
	ListView dataList;
	ArrayList items;
	WordData wordData;
	Thread playThread;
	
	public ImageLoader imageLoader; 
	HKTextviewNormal introText;
	ImageView voiceImage;
	HKTextviewBold headerText;
	ImageButton backButton;
	ScrollView scrollView;

	//UI control event
	LinearLayout playSoundLayout;
	LinearLayout settingLayout;
	LinearLayout viewVideoLayout;
	LinearLayout recordLayout;

	/**
	 * Lesson id from the intent's "ID" extra; ContentLoadRunnable queries words by it and
	 * RecordClickListener passes it on.
	 */
	int lessonId;
	/**
	 * Created in initContent before any loader starts; ContentLoadRunnable fills it on the UI
	 * thread and changeSound_Completed sets its selectedPosition.
	 */
	ExampleViewHolder adapter;
	
	//adview
	AdView adView;
	
	/**
	 * Each listener keeps a reference to this activity and is attached to its view in onCreate.
	 */
	private android.view.View.OnClickListener playSoundClickListener = new PlayToggleClickListener(this);

	
	private android.view.View.OnClickListener settingClickListener = new FeedbackClickListener(this);
	private android.view.View.OnClickListener videoClickListener = new VideoClickListener(this);
	
	private android.view.View.OnClickListener backClickListener = new BackClickListener(this);
	private android.view.View.OnClickListener recordClickListener = new RecordClickListener(this);


	
	private android.media.MediaPlayer.OnErrorListener playerErrorListener=new PlayerErrorListener(this);
	private android.media.MediaPlayer.OnPreparedListener playerPreparedListener=new PlayerPreparedListener(this);
	private android.media.MediaPlayer.OnCompletionListener playerCompletionListener=new EmptyCompletionListener(this);


	/**
	 * Made the process-wide default in onCreate; onDestroy restores its previous field only if
	 * nothing replaced it in the meantime.
	 */
	private Thread.UncaughtExceptionHandler crashHandler=new NoOpExceptionHandler(this);
	
	Runnable loadRunnable=new ExpansionLoadRunnable(this);
	

	/**
	 * Plays the word clips: created in initContent, reloaded by playAudio for each clip, restarted
	 * by resumePlayback and released in onDestroy.
	 */
	private MediaPlayer player;

	/** Player of the lesson's own sound, which the play/pause toggle loops */
	MediaPlayer soundPlayer;
	/**
	 * Set true only after soundPlayer starts, and false by every pause call, even when no sound
	 * ever played.
	 */
	boolean playing;

	/**
	 * Creates soundPlayer on the first call from the raw resource named by wordData.getSound() and
	 * reuses it afterwards, so a later change of wordData doesn't change the sound. While wordData
	 * is null, or when MediaPlayer.create returns null, nothing plays and playing is left
	 * unchanged.
	 */
	final void play() {
		if (soundPlayer == null && wordData != null) {
			soundPlayer = MediaPlayer.create(this, getResources().getIdentifier(
					wordData.getSound(), "raw", getPackageName()));
		}
		if (soundPlayer != null) {
			soundPlayer.setLooping(true);
			soundPlayer.start();
			playing = true;
		}
	}

	/**
	 * Pauses rather than releases, so the next play resumes the same looping sound from where it
	 * stopped.
	 */
	final void pause() {
		if (soundPlayer != null) {
			soundPlayer.pause();
		}
		playing = false;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled, and only when the result is not RESULT_OK; a
		// user-recoverable error gets its dialog, anything else a toast.
		if (requestCode == 1) {
			if (resultCode != Activity.RESULT_OK) {
				YouTubeInitializationResult errorReason = YouTubeStandalonePlayer.getReturnedInitializationResult(data);
				if (errorReason.isUserRecoverableError()) {
					// The error dialog is shown with request code 0, which this method doesn't
					// handle, so nothing from it comes back here.
					errorReason.getErrorDialog(this, 0).show();
				} else {
					String errorMessage = String.format(getString(R.string.VideoPlayError), errorReason.toString());
					Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call has to come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.detail);
		// This replaces the default handler for the whole process, so every thread without its own
		// handler uses it, not just this screen.
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		
		headerText=(HKTextviewBold)findViewById(R.id.txtHeader);
		backButton=(ImageButton)findViewById(R.id.btnBack);
		backButton.setOnClickListener(backClickListener);	
		voiceImage=(ImageView)findViewById(R.id.imgVoice);
		introText=(HKTextviewNormal)findViewById(R.id.txtIntroduce);
		dataList=(ListView)findViewById(R.id.lvData) ;
		dataList.setVerticalScrollBarEnabled(false);
		dataList.setHorizontalScrollBarEnabled(false);
		scrollView=(ScrollView)findViewById(R.id.parrentScroll);
		
		settingLayout=(LinearLayout)findViewById(R.id.lnSetting);
		settingLayout.setOnClickListener(settingClickListener);
		
		viewVideoLayout=(LinearLayout)findViewById(R.id.lnViewVideo);
		playSoundLayout=(LinearLayout)findViewById(R.id.lnPlaySound);
		playSoundLayout.setOnClickListener(playSoundClickListener);
		viewVideoLayout.setOnClickListener(videoClickListener);
		
		recordLayout=(LinearLayout)findViewById(R.id.lnRecord);
		recordLayout.setOnClickListener(recordClickListener);
		
		imageLoader=new ImageLoader(this);
		// Must run after all views are bound, because initContent sets the header text and the
		// list adapter.
		initContent();	
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Swaps the default closing animation for popenter/popexit; the call has to follow
		// super.onBackPressed, which begins finishing the screen.
		overridePendingTransition(R.anim.popenter,R.anim.popexit);
	}

	@Override
	protected void onDestroy() {
		// adView is non-null only once loadAd has created it, and the receiver is registered
		// there, so the same check also guards unregistering.
		if(adView!=null)
		{
			unregisterReceiver(connectivityReceiver);
			adView.destroy();
		}
		if (soundPlayer != null) {
			// soundPlayer exists only if play ever created it.
			soundPlayer.release();
		}
		// No null check is needed: initContent, run from onCreate, assigns player.
		player.release();
		// Puts back the handler that was in place before this screen's.
		if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
			Thread.setDefaultUncaughtExceptionHandler(((NoOpExceptionHandler) crashHandler).previous);
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// adView stays null until loadAd runs, hence the check.
		if(adView!=null)
		{
			adView.pause();
		}
		// Stops the looping lesson sound when the screen leaves the foreground; a word clip in
		// player is left alone.
		pause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		if(adView!=null)
		{
			adView.resume();
		}

		super.onResume();
	}
	
	/**
	 * Builds a smart banner inside mainLayout, attaches a BannerAdListener for that container and
	 * starts listening for connectivity changes. Any exception ends the setup without a message.
	 */
	public void loadAd() {
		try {
			adView = new AdView(this);
			adView.setAdUnitId(AppSettings.AD_UNIT_ID);
			adView.setAdSize(AdSize.SMART_BANNER);
			RelativeLayout lnAds=(RelativeLayout)findViewById(R.id.mainLayout);
			// With no network the ad container is hidden, but the ad view, listener and
			// connectivity receiver are still set up.
			if(!AppUtils.isNetworkAvailable())
			{
				lnAds.setVisibility(View.GONE);
			}
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			lnAds.addView(adView, params);
			adView.setAdListener(new BannerAdListener(this,lnAds));
			// This registration is undone in onDestroy.
			registerReceiver(connectivityReceiver, new IntentFilter(
					ConnectivityManager.CONNECTIVITY_ACTION));
		} catch (Exception e) {

		}
	}

	/**
	 * Registered at the end of loadAd and unregistered in onDestroy.
	 */
	BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
	/**
	 * Starts player only if it exists and isn't already playing, so repeated calls while a clip
	 * plays change nothing.
	 */
	final void resumePlayback() {
		if (player != null && !player.isPlaying()) {
			
			player.start();
			
		}
	}
	/**
	 * Loads one clip into the shared player and begins preparing it; exceptions are printed, and
	 * that clip is not played.
	 */
	public void playAudio(AssetFileDescriptor fs) {
		// reset returns the player to idle so setDataSource can be called again for each new clip.
		player.reset();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		try {
			// Offset and length select the clip inside the descriptor's file, which may hold more
			// than one asset.
			player.setDataSource(fs.getFileDescriptor(),fs.getStartOffset(),fs.getLength());
			player.setLooping(false);
			// prepareAsync returns at once; the prepared listener set in initContent is called
			// when it finishes.
			player.prepareAsync();
			// The player keeps its own reference to the descriptor once setDataSource returns, so
			// closing it here doesn't stop the clip.
			fs.close();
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

	

	void playPronunciation(View v, String word) {
		// The lowercased word, between the fixed markers, is passed to AppUtils.encode;
		// wt.playWord builds its names the same way, so the two must change together.
		String key = "uks".concat(word.toLowerCase(Locale.ENGLISH)).concat("usx");
		String name = AppUtils.encode(key);

		// UK and US files share this stem and differ only by suffix: a stem "abc" gives
		// "abcku.mp3" and "abcsu.mp3".
		String stem = new StringBuilder(name).reverse().toString().toLowerCase(Locale.ENGLISH)
		.replace("+", "").replace("=", "").replace("9", "").replace("0", "");
		
		String ukFile = stem.concat("ku").concat(".mp3");
		String usFile = stem.concat("su").concat(".mp3");
		try {
			// loadExpansionFiles fills expansionFiles on another thread, so a tap made before it
			// finishes takes the else branch.
			if(expansionFiles !=null)
			{
				AssetFileDescriptor fs=null;
				// Only the lnPlayUK view picks the UK file; any other view id plays the US file.
				switch (v.getId()) {

				case R.id.lnPlayUK:
					// Entries sit under a folder named "main.", the expansion version, "." and the
					// package name; with stem "abc" the UK entry is that folder plus "/abcku.mp3".
					fs = expansionFiles.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + "." + getPackageName() + "/" + ukFile);
					break;
				default:
					fs = expansionFiles.getAssetFileDescriptor("main." + AppSettings.EXPANSION_VERSION + "." + getPackageName() + "/" + usFile);
					break;
				}
				// A missing entry yields null, and the tap then plays nothing.
				if(fs!=null)
				{
					playAudio(fs);	
				}
			}
			else
				showDownloadWarning();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}



	
	/**
	 * Order matters: the adapter is set before ContentLoadRunnable can post words to it, and the
	 * listeners are on player before any clip is loaded.
	 */
	private void initContent()
	{
		// getExtras() must not be null here; "header" is optional, and a missing "ID" reads as 0.
		String name = getIntent().getExtras().getString("header");
		if (name != null) {
			headerText.setText(name);
		}
		int id = getIntent().getExtras().getInt("ID");
		lessonId=id;

		adapter=new ExampleViewHolder(this, this, this);
		dataList.setAdapter(adapter);

		// These loaders start before the player is created below; resumePlayback checks player for
		// null, playAudio does not.
		new WordLoadTask(this).execute(new Integer[]{id});
		new Thread(loadRunnable).start();
		
		player=new MediaPlayer();
		player.setOnCompletionListener(playerCompletionListener);
		player.setOnPreparedListener(playerPreparedListener);
		player.setOnErrorListener(playerErrorListener);
		
		//load adview
		loadAd();
		
		// Its first run queries WordDatabase on this new thread, then it reposts itself to the UI
		// thread to fill adapter.
		new Thread(new ContentLoadRunnable(this)).start();
	}
	
	
	   /**
	    * Reached only when the archive isn't open. If every expansion file is already present, for
	    * example while loadExpansionFiles is still running, no dialog appears and the tap plays
	    * nothing.
	    */
	   private void showDownloadWarning() {
        try {
    	   
           // Every entry in AppUtils.expansionFiles must exist with its expected size; one
           // missing file is enough to show the dialog.
           if(!areExpansionFilesReady())
           {
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
               // Not cancelable, so it closes only through the positive button handled by
               // DownloadClickListener.
               builder.setCancelable(false);
               builder.setTitle(getString(R.string.AppTitle));
               builder.setMessage(getString(R.string.download_Waring));
               builder.setPositiveButton(getString(R.string.Agree),new DownloadClickListener(this));
               builder.create().show();
           }
       } 
       catch (Exception ex) 
       {
          ex.printStackTrace();
       }
    }
    
    //open download manager to download all files
    final void openDownloader() {
 		// Started from DownloadClickListener, which then cancels the dialog.
 		startActivity(new Intent(this, dl.class));
 	}

    /**
     * Written on the loadRunnable thread and read on the UI thread; it stays null until the
     * archive opens.
     */
    ZipResourceFile expansionFiles;
    void loadExpansionFiles() {
		// Patch version 0 opens only the main file for EXPANSION_VERSION.
		try {
			// On IOException expansionFiles stays null, and playPronunciation then shows the
			// download warning.
			expansionFiles = APKExpansionSupport.getAPKExpansionZipFile(this, AppSettings.EXPANSION_VERSION, 0);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
    
    /**
     * Checks the files listed in AppUtils.expansionFiles by name and size, stopping at the first
     * one that fails.
     */
    boolean areExpansionFilesReady() {
		// An empty list counts as ready and returns true.
		for (xAPKFile elem : AppUtils.expansionFiles) {
			// The file name is built from whether the file is the main one and from its version,
			// not from a stored path.
			String fileName = Helpers.getExpansionAPKFileName(this, elem.isMain,
					elem.fileVersion);
			// false keeps a file whose size differs rather than deleting it.
			if (!Helpers.doesFileExist(this, fileName, elem.fileSize, false)) {
				return false;
			}
		}
		return true;
	}
	//callback from listview
	@Override
	public void changeSound_Completed(View v) {
		// Example: tag "7" gives id 7, which is above 5, so with no network a message shows and
		// nothing is selected; tag "3" plays even offline.
		try
		{
			// The tag holds the row position as text; rows above 5 need a network connection. A
			// bad tag ends in the catch below.
			int id=Integer.parseInt(v.getTag().toString());
			if(id>5)
			{
					if(!AppUtils.isNetworkAvailable())
				{
					AppUtils.showMessage(this, getResources().getString(R.string.NotNetworkToPlay));
					return;
				}
			}
			// Set before playing, so the row is selected even if playback fails.
			adapter.selectedPosition=id;
			// v is passed on so that playPronunciation can pick UK or US from its id.
			playPronunciation(v, ((WordItem)adapter.getItem(id)).getWord());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
