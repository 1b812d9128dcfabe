/*
 * Runs the main menu, a list whose content depends on the category stored under
 * AppSettings.categoryKey. onCreate installs a crash handler, adds the banner and checks the
 * expansion files, leading either to the download dialog or to the rate-prompt logic. initialize
 * syncs the UK/US radio buttons with the "uk" setting, registers this screen as the MenuFragment's
 * action listener and toggles the language panel. Picking a menu item stores its id as the
 * category and runs LoadItemsTask. loadItems then returns topics or the three practice entries and
 * sets the adapter's menu mode, which openItem reads to decide which screen to open.
 */
package app.pronunciation;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import cm.RateDialog;
import cm.AppSettings;
import cm.AppUtils;
import cm.xAPKFile;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.vending.expansion.downloader.Helpers;
import com.galtabex.base.BaseListAdapter;
import com.galtabex.base.BaseListFragment;
import com.galtabex.download.dl;
import com.study.english.pronunciation.R;
import ct.CategoryAdapter;
import data.LaunchHandler;
import data.Topic;
import db.WordDatabase;
import menu.LessonItem;

import java.util.ArrayList;

/**
 * Main menu screen
 */

public class mat extends BaseListFragment implements ItemActionListener {
	
	/**
	 * Made the default in onCreate and swapped back out in onDestroy.
	 */
	private Thread.UncaughtExceptionHandler exceptionHandler = new SilentExceptionHandler(this);
	/**
	 * Registered in initBanner for connectivity changes and unregistered in onDestroy when adView
	 * exists.
	 */
	BroadcastReceiver connectivityReceiver = new MatAdReceiver(this);
	/**
	 * Language panel, shown only for the menu category 6.
	 */
	LinearLayout languageLayout;
	/**
	 * These mirror the "uk" setting that lsn.playWord reads to choose between sound files.
	 */
	RadioButton ukButton, usButton;
	AppSettings settings;
	AdView adView;
	/**
	 * Created and loaded from onDestroy by loadInterstitial.
	 */
	InterstitialAd interstitialAd;
	@Override
	public int getLayoutRes() {
		return R.layout.main;
	}

	@Override
	public void initialize() {
	    settings = AppSettings.getInstance();
		languageLayout = (LinearLayout) findViewById(R.id.lnLanguageSetting);
		ukButton = (RadioButton) findViewById(R.id.rdoUK);
		usButton = (RadioButton) findViewById(R.id.rdoUS);
		ukButton.setOnClickListener(radioListener);
		usButton.setOnClickListener(radioListener);
		// Exactly one button is checked; US is the default when "uk" has never been set.
		if(AppSettings.getInstance().getBoolean("uk",false)){
			ukButton.setChecked(true);
			usButton.setChecked(false);
		}
		else{ 
			ukButton.setChecked(false);
			usButton.setChecked(true);
		}
		((MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menuFragment)).actionListener = this;
		refreshViews();
	}

	/**
	 * A lesson menu choice: its id is the category that loadItems switches on.
	 */
	@Override
	public void onItemAction(LessonItem item, View v) {
		// The category must be stored before the task runs, because loadItems reads it back from
		// settings.
		settings.putInt(AppSettings.categoryKey, item.getId());
		new LoadItemsTask(this).execute();
	}
	
	private void checkData() {
		try {
			// check whether all expansion-files exist
			boolean present = allFilesPresent();
			// Any missing file blocks the rate prompt; the dialog can only be closed through its
			// agree button.
			if (present == false) {
				// If at least one is missing, construct and display
				// download dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle(getString(R.string.AppTitle));
				builder.setMessage(getString(R.string.download_Waring));
				builder.setPositiveButton(getString(R.string.Agree),
						new MatCancelDialogListener(this));
				builder.create().show();
			}
			else
			{
				// The rate logic runs only when every expansion file is present.
				showRateDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final void openDownloads() {
		Intent intent = new Intent(this, dl.class);
		startActivity(intent);
			
	}
	

	/**
	 * Builds a fresh interstitial and requests an ad; any failure is printed and ignored.
	 */
	private void loadInterstitial() {
		try {
			interstitialAd = new
			InterstitialAd(this);
			interstitialAd.setAdUnitId(AppSettings.interstitialAdId);
			AdRequest.Builder adRequest = new AdRequest.Builder();
			
			interstitialAd.setAdListener(new AdInterstitialListener(this));
			interstitialAd.loadAd(adRequest.build());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public BaseListAdapter createAdapter() {
		// The adapter's menu mode decides how openItem treats each row.
		return new CategoryAdapter(this);
	}



	@Override
	protected void openItem(AdapterView parent, View view, int position) {
		try {
			// Positions 0, 1 and 2 follow the order of buildMenuItems, which is listening, reading
			// and writing; any other position does nothing.
			if (((CategoryAdapter) adapter).isMenuMode()) {
				switch (position) {
				case 0:
					Intent i0 = new Intent(view.getContext(), lsn.class);
					startActivity(i0);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					break;
				case 1: // Reading
					Intent i = new Intent(view.getContext(), ab.class);
					startActivity(i);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					break;
				case 2: // Writing
					Intent i1 = new Intent(view.getContext(), wt.class);
					startActivity(i1);
					overridePendingTransition(R.anim.enter, R.anim.exit);
					break;
				}
			} else {
				// Topic mode passes the topic's header and ID to PlayerActivity.
				Topic topic = (Topic) adapter.getItem(position);
				Intent j = new Intent(view.getContext(), PlayerActivity.class);
				j.putExtra("header", topic.getHeader());
				j.putExtra("ID", topic.getId());
				startActivity(j);
				overridePendingTransition(R.anim.enter, R.anim.exit);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public Class getDetailClass() {
		return mat.class;
	}

	@Override
	public ArrayList loadItems() {
		WordDatabase wordDatabase = new WordDatabase();
		ArrayList items = new ArrayList();
		// Categories 1 to 5 load topics by a fixed code and a label string, 6 builds the practice
		// menu, and any other value, including an unset one, falls through to the "s" topics.
		// Every branch sets the adapter's menu mode so openItem reads the right kind of row.
		switch (settings.getInt(AppSettings.categoryKey)) {
		case 1:
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("l",
					getString(R.string.lv));
			break;
		case 2:
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("d",
					getString(R.string.dv));
			break;
		case 3:
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("ced",
					getString(R.string.vcplus));
			break;
		case 4:
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("less",
					getString(R.string.vlcplus));
			break;
		case 5: 
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("o",
					getString(R.string.oc));
			
			break;
		case 6:
			// menu list: Listening, Reading, Writing
			items = buildMenuItems();
			((CategoryAdapter) adapter).setMenuMode(true);
			break;

		default:
			((CategoryAdapter) adapter).setMenuMode(false);
			items = wordDatabase.getTopics("s",
					getString(R.string.sv));
			break;
		}

		return items;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: the crash handler goes first so later setup is covered, then the banner,
		// then the file check that may open a dialog.
		Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
		initBanner();
		checkData();
		

	}

	@Override
	protected void onDestroy() {
		// Ad teardown and the interstitial request share one try, so a failure in either is
		// printed and the handler is still restored below.
		try{
		if (adView != null) {
			
			unregisterReceiver(connectivityReceiver);
			adView.destroy();
		}
		loadInterstitial();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Puts back the handler that was in place before this screen's.
		if (Thread.getDefaultUncaughtExceptionHandler() == exceptionHandler) {
			Thread.setDefaultUncaughtExceptionHandler(((SilentExceptionHandler) exceptionHandler).previous);
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// Pauses the banner along with the screen; onResume resumes it.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Any exception, including one from super.onResume, is printed rather than thrown.
		try {
		if (adView != null) {
			adView.resume();
		}
		super.onResume();
		} catch (Exception ex){
			ex.printStackTrace();
		}
	}

	public void refreshViews() {
		// Matches loadItems: category 6 is the practice menu, the only list where the UK/US choice
		// is shown.
		switch (settings.getInt(AppSettings.categoryKey)) {
		case 6:
			languageLayout.setVisibility(View.VISIBLE);
			break;

		default:
			languageLayout.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Used below to build one day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
	 */
	final static int MILLI_SECOND = 1000;

    /**
     * show rate dialog
     */
    public void showRateDialog() {
        try {
        // State lives in the "apprater" preferences; every path ends in RateDialog.show,
        // LaunchHandler.onLaunch, or both in test mode.
        final SharedPreferences prefs = getSharedPreferences("apprater", 0);
        // Editor object to modify preference
        final SharedPreferences.Editor editor = prefs.edit();

        boolean testmode = getResources().getBoolean(
                R.bool.appirator_test_mode);
        // Test mode shows the dialog every time; otherwise the prompt is skipped once "dontshow"
        // or "rateclicked" is set.
        if (testmode == true
                || (prefs.getBoolean("dontshow", false) == false && prefs
                        .getBoolean("rateclicked", false) == false)) {
            if (testmode == true) {
                // show everytime
                RateDialog.show(this, editor);
                LaunchHandler.onLaunch(this);
            } else {
                long launch_count = prefs.getLong("launch_count", 0);
                long event_count = prefs.getLong("event_count", 0);
                long date_firstlaunch = prefs.getLong(
                        "date_firstlaunch", 0);
                final long date_reminder_pressed = prefs.getLong(
                        "date_reminder_pressed", 0);

                // check current version, reset counter if change
                try {
                    PackageInfo pInfo = getPackageManager()
                            .getPackageInfo(getPackageName(), 0);
                    int oldversion = prefs.getInt("versioncode", 0);
                    int newversion = pInfo.versionCode;
                    // A new version code resets the event and launch counts, while the
                    // first-launch date is kept.
                    if (oldversion != newversion) {
                        // reset values
                        editor.putLong("event_count", 0);
                        event_count = 0;
                        launch_count = 0;
                    }

                    editor.putInt("versioncode", newversion);
                } catch (Exception ex) {

                }

                // Increment launch counter
                launch_count++;
                // Counts this launch; after a version change the count restarts at 1.
                editor.putLong("launch_count", launch_count);

                // Get date of first launch
                if (date_firstlaunch == 0) {
                    date_firstlaunch = System.currentTimeMillis();
                    editor.putLong("date_firstlaunch", date_firstlaunch);
                }

                // Wait for enough launches, days and events before prompting
                if (launch_count >= getResources().getInteger(
                        R.integer.appirator_launches_until_prompt)) {
                    // With a 3-day setting, the window ends 3 * 86,400,000 = 259,200,000 ms after
                    // the first launch.
                    long daymilisecond = 24 * 60 * 60 * MILLI_SECOND;
                    long fromFristLaunch = getResources().getInteger(
                            R.integer.appirator_days_until_prompt)
                            * daymilisecond;
                    // The prompt is held back only while the day window is still open and the
                    // event count is below its limit; reaching either one moves on to prompting.
                    if (System.currentTimeMillis() < date_firstlaunch
                            + fromFristLaunch
                            && event_count < getResources().getInteger(
                                    R.integer.appirator_events_until_prompt)) {
                        LaunchHandler.onLaunch(this);
                    } else {
                        // prompt right away unless the user asked to be
                        // reminded later
                        if (date_reminder_pressed == 0) {
                            // No reminder pending: the dialog shows now, and onLaunch is not
                            // called on this path.
                            RateDialog.show(this, editor);
                        } else {
                            // A pending reminder reuses fromFristLaunch for the reminder delay,
                            // counted from the moment the reminder was pressed.
                            fromFristLaunch = getResources().getInteger(
                                    R.integer.appirator_days_before_reminding)
                                    * daymilisecond;
                            if (System.currentTimeMillis() >= (date_reminder_pressed + fromFristLaunch)) {
                                RateDialog.show(this, editor);
                            } else {
                                LaunchHandler.onLaunch(this);
                            }
                        }
                    }
                } else {
                    LaunchHandler.onLaunch(this);
                }
                // Counters are saved once after all branches; RateDialog.show receives the same
                // editor.
                editor.commit();
            }
        } else {
            // The user already rated or opted out, so only the launch step runs.
            LaunchHandler.onLaunch(this);
        }
        } catch (Exception ex){
            // Failures still run the launch step, so the app carries on.
            LaunchHandler.onLaunch(this);
            ex.printStackTrace();
        }
    }

	/**
	 * Assigned at construction, so it exists before initialize attaches it to the radio buttons.
	 */
	private OnClickListener radioListener = new SoundToggleClickListener(this);
	
	/**
	 * Builds the banner into mainLayout and registers the connectivity receiver; any exception
	 * ends setup silently.
	 */
	public void initBanner() {
		try
		{
			adView = new AdView(this);
			adView.setAdUnitId(AppSettings.AD_UNIT_ID);
			adView.setAdSize(AdSize.SMART_BANNER);
			
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
			RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.addView(adView, adParams);
			
			adView.setAdListener(new MatAdListener(this, layout));
			registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
		
		catch (Exception ex)
		{
			
		}
	}		
	
	boolean allFilesPresent() {
		// Same check as lsn.allFilesPresent: false at the first file missing by name or size, true
		// for an empty list.
		for (xAPKFile xf : AppUtils.expansionFiles) {
			String fileName = Helpers.getExpansionAPKFileName(this,
					xf.isMain, xf.fileVersion);
			if (!Helpers.doesFileExist(this, fileName, xf.fileSize, false))
				return false;
		}
		return true;
	}
	
	/**
	 * Builds the menu items for Listening, Reading and Writing
	 */
	public ArrayList buildMenuItems() {
		// Order matters, because openItem maps positions 0, 1 and 2 to the listening, reading and
		// writing screens; these entries carry only a title and subtitle.
		ArrayList parents = new ArrayList();

		
			Topic item = new Topic();

			item.setTitle(getString(R.string.Listening));
			item.setSubtitle(getString(R.string.ListeningSub));
			parents.add(item);

			item = new Topic();
			item.setTitle(getString(R.string.Reading));
			item.setSubtitle(getString(R.string.ReadingSub));
			parents.add(item);

			item = new Topic();
			item.setTitle(getString(R.string.Writing));
			item.setSubtitle(getString(R.string.WritingSub));
			parents.add(item);
		
		return parents;
	}
}
