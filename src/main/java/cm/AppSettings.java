/*
 * Wraps the private preferences file named settings with typed getters and setters, and every
 * write commits at once. Each getInstance call builds a new wrapper from App's context, so
 * App.onCreate must have run first.
 */
package cm;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings store over the app's SharedPreferences.
 */
public class AppSettings {
	public static final int APP_VERSION = 1;
	public static final int DB_VERSION = 1;
	/** Version code of the main expansion file */
	public static final int EXPANSION_VERSION = 1;

	public static final String KEY_APP_VERSION = "APP_VERSION";
	public static final String KEY_COUNTER = "COUNTER";
	public static final String KEY_DB_VERSION = "DB_VERSION";
	public static final String KEY_EXTRA = "KEY_EXTRA";
	public static final String KEY_SEARCH = "KEY_SEARCH";
	/** Base URL the Downloads screen fetches the expansion files from */
	public static final String KEY_DOWNLOAD_URL = "DOWNLOAD_URL";
	/** Lesson category chosen in the menu */
	public static final String categoryKey = "CATEGORY";

	public static final String AD_UNIT_ID = "banner";
	public static final String interstitialAdId = "interstitial";

	private final SharedPreferences preferences;

	/**
	 * Every instance reads and writes the same file, so a value written through one wrapper is
	 * seen by the next.
	 */
	private AppSettings(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public static AppSettings getInstance() {
		return new AppSettings(App.getContext());
	}

	/** The stored value, or -1 when the key is unset */
	public int getInt(String key) {
		// A stored -1 cannot be told apart from an unset key.
		return preferences.getInt(key, -1);
	}

	public void putInt(String key, int value) {
		// commit writes before it returns, so a read right after sees the new value.
		preferences.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	/** The stored text, or null when the key is unset */
	public String getValue(String key) {
		return preferences.getString(key, null);
	}

	public void clear() {
		// Removes every key from the settings file, including the version and counter values.
		preferences.edit().clear().commit();
	}
}
