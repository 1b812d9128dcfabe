package app.pronunciation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts screens the way the app does and runs what they post. */
final class TestSupport {
    private TestSupport() {
    }

    /** Launches spl and returns the screen it opens, fully loaded */
    static Activity launch() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity splash = Robolectric.buildActivity(spl.class).setup().get();
        return follow(splash);
    }

    /** Starts the screen that from last started, with that intent, and waits for its loading */
    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = waitForNextActivity(from);
        ActivityController<Activity> controller = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup();
        idle();
        return (T) controller.get();
    }

    static Intent waitForNextActivity(Activity from) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null) {
                return shadowOf(from).getNextStartedActivity();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no screen started from " + from);
    }

    /** Runs the main looper, with time for background tasks to post back */
    static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
