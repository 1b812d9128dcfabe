/*
 * Loads the notice properties file from the app's private files folder and shows a
 * NotificationDialog with its message and appId; without the file nothing happens.
 */
package data;

import android.app.Activity;

import com.galtabex.control.NotificationDialog;
import com.galtabex.control.StorageConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The normal launch path: shows the notice stored in the app's storage, if there is one.
 */
public class LaunchHandler {
	/** The notice: a properties file with the keys message and appId */
	public static final String NOTICE_FILE = StorageConstants.INFO_PATH + "notice";

	public static void onLaunch(Activity activity) {
		File file = new File(activity.getFilesDir(), NOTICE_FILE);
		if (!file.exists()) {
			return;
		}
		Properties notice = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			// Properties.load reads the file as ISO-8859-1 key=value lines.
			notice.load(in);
		} catch (Exception e) {
			e.printStackTrace();
			// When the file cannot be read, no dialog is shown.
			return;
		}
		// A missing key passes null to the dialog.
		new NotificationDialog(activity, notice.getProperty("message"),
				notice.getProperty("appId")).show();
	}
}
