/*
 * Holds the application context in a static field set in onCreate; getContext returns null until
 * the application's onCreate has run.
 */
package cm;

import android.app.Application;
import android.content.Context;

/**
 * Application named in the manifest. It keeps the app context for the classes that are built
 * without one (AppSettings, AppUtils, the word store).
 */
public class App extends Application {
	private static Context context;

	public static Context getContext() {
		return context;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}
}
