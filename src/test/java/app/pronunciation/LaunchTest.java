/*
 * Checks what a launch leaves behind. Each test goes through TestSupport.launch and then reads
 * AppSettings and WordDatabase. Robolectric gives every test a fresh app, so the first launch in a
 * test is a first start unless settings are seeded before it.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import cm.AppSettings;
import database.DatabaseHelper;
import db.WordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** spl resets settings after an upgrade, prepares the database once, then opens mat. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartBuildsTheDatabaseAndOpensMain() throws Exception {
        assertTrue(TestSupport.launch() instanceof mat);
        assertEquals(AppSettings.DB_VERSION, AppSettings.getInstance().getInt(AppSettings.KEY_DB_VERSION));
        // 36 is the full word count for category 1 after a build, so a lower count means the
        // database was kept rather than rebuilt.
        assertEquals(36, new WordDatabase().getWords(1, -1).size());
    }

    @Test
    public void laterStartKeepsTheDatabase() throws Exception {
        TestSupport.launch();
        String path = TestSupport.context().getDatabasePath(DatabaseHelper.DB_NAME).getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        // Deleting one row before the second launch lets the count of 35 below prove that the
        // database was kept; a rebuild would bring back 36.
        db.execSQL("DELETE FROM word WHERE id = ?", new Object[] { 36 });
        db.close();

        assertTrue(TestSupport.launch() instanceof mat);
        assertEquals(35, new WordDatabase().getWords(1, -1).size());
    }

    @Test
    public void upgradeClearsSettingsAndRebuilds() throws Exception {
        AppSettings settings = AppSettings.getInstance();
        // Only the stored app version is older, while the database version is current, so this
        // test isolates the upgrade branch; the words are still expected to come back at 36.
        settings.putInt(AppSettings.KEY_APP_VERSION, AppSettings.APP_VERSION - 1);
        settings.putInt(AppSettings.KEY_DB_VERSION, AppSettings.DB_VERSION);
        settings.putBoolean("uk", true);

        assertTrue(TestSupport.launch() instanceof mat);
        assertFalse(settings.getBoolean("uk", false));
        assertEquals(0, settings.getInt(AppSettings.KEY_COUNTER));
        assertEquals(AppSettings.APP_VERSION, settings.getInt(AppSettings.KEY_APP_VERSION));
        assertEquals(36, new WordDatabase().getWords(1, -1).size());
    }
}
