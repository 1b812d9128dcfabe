/*
 * Shows a splash screen, initialises AppUtils and wipes settings after an app upgrade, then either
 * runs SplashLaunchRunnable after splashDelayMs when the stored database version matches
 * DB_VERSION, or starts SplashLoadTask to prepare the database.
 */
package app.pronunciation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import cm.AppSettings;
import cm.AppUtils;
import com.study.english.pronunciation.R;
import database.DatabaseHelper;

public class spl extends Activity {
    ProgressBar progressBar;
    protected int splashDelayMs = 700;
    AppSettings settings;

    private void initAndNavigate() {
        AppUtils.init();

        // check update
        if (AppSettings.APP_VERSION > settings.getInt(AppSettings.KEY_APP_VERSION)) {
            settings.clear();
            settings.putInt(AppSettings.KEY_COUNTER, 0);
            settings.putInt(AppSettings.KEY_APP_VERSION, AppSettings.APP_VERSION);
        }

        if (settings.getInt(AppSettings.KEY_DB_VERSION) == AppSettings.DB_VERSION) {
            new Handler().postDelayed(new SplashLaunchRunnable(this), splashDelayMs);
        } else {
            new SplashLoadTask(this).execute(new Boolean[]{true});
        }
    }

    /**
     * Stores DB_VERSION only when create and open both succeed, so a failed attempt returns false
     * and the version check fails again on the next launch.
     */
    final Boolean prepareDatabase() {
        boolean result = true;
        DatabaseHelper db = new DatabaseHelper();

        try {
            db.createDatabase();
            db.openDatabase();
            settings.putInt(AppSettings.KEY_DB_VERSION, AppSettings.DB_VERSION);
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Empty, so Back is ignored during the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        settings = AppSettings.getInstance();
        initAndNavigate();
    }
}
