/*
 * Reproduces the app's own start for every test. launch starts spl, waitForNextActivity polls
 * until some screen is started, and follow builds that screen from the same intent. idle
 * alternates real sleeps with looper time so work finished on background threads can post back,
 * and click always idles afterwards. The other helpers place the sample archive, edit the database
 * spl built, name player sources and read private fields.
 */
package app.pronunciation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;

import com.google.android.vending.expansion.downloader.Helpers;

import database.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/** Starts screens the way the app does and runs what they post. */
final class TestSupport {
    /**
     * A relative path, resolved against the working directory the tests run from.
     */
    static final String SAMPLE = "stubs/main.1.com.study.english.pronunciation.obb";
    /** Archive entries of the word "sit", named by the app's scheme */
    static final String SIT_UK = "main.1.com.study.english.pronunciation/4nxdl2cztwdku.mp3";
    static final String SIT_US = "main.1.com.study.english.pronunciation/4nxdl2cztwdsu.mp3";

    private TestSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches spl and returns the screen it opens, fully loaded */
    static <T extends Activity> T launch() throws Exception {
        // A player's data source is named by its file offset, so tests can tell entries apart.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        // Every source reports a 100 ms duration and no preparation delay, so prepare and play
        // never wait.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        return follow(Robolectric.buildActivity(spl.class).setup().get());
    }

    /** Starts the screen that from started last, with its intent, and waits for its loading */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = waitForNextActivity(from);
        // The class comes from the intent's component, so T is whatever screen was started; a
        // mismatched T at the call site fails with ClassCastException.
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        T screen = (T) Robolectric.buildActivity(type, next).setup().get();
        idle();
        return screen;
    }

    static Intent waitForNextActivity(Activity from) throws Exception {
        // Up to 200 rounds of idle, each with about 100 ms of real sleep, give the start roughly
        // 20 seconds before this fails.
        for (int i = 0; i < 200; i++) {
            idle();
            // The queue is peeked first, so the intent is consumed only once it exists.
            if (shadowOf(from).peekNextStartedActivity() != null) {
                return shadowOf(from).getNextStartedActivity();
            }
        }
        throw new AssertionError("no screen started from " + from);
    }

    /** Runs the main looper for a while, with time for background work to post back */
    static void idle() throws Exception {
        // Five rounds of 20 ms real sleep and 10 ms of looper time: the sleep gives other threads
        // time to finish, and the looper run delivers what they posted.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Puts the sample expansion file where Google Play leaves it */
    static File installExpansion() throws Exception {
        // Builds the path the expansion helpers derive for a main file of version 1, so the copy
        // sits where the app looks for it.
        File target = new File(Helpers.generateSaveFileName(context(),
                Helpers.getExpansionAPKFileName(context(), true, 1)));
        target.getParentFile().mkdirs();
        Files.copy(new File(SAMPLE).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    /** Changes the sample data of the database that spl built */
    static void execSQL(String sql) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context().getDatabasePath(
                DatabaseHelper.DB_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(sql);
        db.close();
    }

    static void click(View view) throws Exception {
        view.performClick();
        idle();
    }

    /** The data source a player was given, as the transform in launch names it */
    static DataSource sourceOf(MediaPlayer player) {
        return shadowOf(player).getDataSource();
    }

    static DataSource offsetSource(long offset) {
        return DataSource.toDataSource("offset " + offset);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the owner's own class, not inherited
        // ones.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        // The cast is unchecked, so a wrong T fails at the caller, not here.
        return (T) field.get(owner);
    }
}
