/*
 * Covers the rate prompt and the launch notice. Tests seed the apprater preferences before a
 * launch and then search the shown dialogs. dueForPrompt makes the next launch show the prompt.
 * Its buttons write rateclicked, date_reminder_pressed or dontshow, and a further launch shows
 * whether the prompt stays away. The notice test writes a message file under the files directory
 * and expects its text in a dialog of its own.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.galtabex.control.StorageConstants;
import com.study.english.pronunciation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** The rate prompt and the launch notice. */
@RunWith(RobolectricTestRunner.class)
public class RateAndNoticeTest {
    /**
     * Milliseconds in one day, used to shift the stored dates.
     */
    static final long DAY = 24 * 60 * 60 * 1000L;
    SharedPreferences prefs;

    @Before
    public void installArchive() throws Exception {
        TestSupport.installExpansion();
        // The tests seed and read this same preference file, so its name has to match the one the
        // prompt reads; mode 0 is MODE_PRIVATE.
        prefs = TestSupport.context().getSharedPreferences("apprater", 0);
    }

    /** The rate dialog showing over the main screen, or null */
    static AlertDialog rateDialog() {
        String title = TestSupport.context().getString(R.string.RateTitle);
        // The dialog is matched by its title, not taken as the latest one, because the notice
        // dialog can appear on the same launch.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog
                    && title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /** A fifth launch, four days after the first */
    void dueForPrompt() {
        // A count of 4 makes the coming launch the fifth, and a first launch four days back passes
        // the day threshold; commit writes before returning, so the launch sees these values.
        prefs.edit().putLong("launch_count", 4).putInt("versioncode", 1)
                .putLong("date_firstlaunch", System.currentTimeMillis() - 4 * DAY).commit();
    }

    @Test
    public void rateOpensTheStorePageAndStopsThePrompt() throws Exception {
        dueForPrompt();
        mat main = TestSupport.launch();
        TestSupport.click(rateDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(prefs.getBoolean("rateclicked", false));
        assertEquals("market://details?id=com.study.english.pronunciation",
                shadowOf(main).getNextStartedActivity().getDataString());

        dueForPrompt();
        // reset forgets the dialogs recorded so far, so rateDialog only sees what the next launch
        // shows.
        ShadowDialog.reset();
        TestSupport.launch();
        assertNull(rateDialog());
    }

    @Test
    public void laterWaitsTheReminderDaysAndNoStopsThePrompt() throws Exception {
        dueForPrompt();
        TestSupport.launch();
        TestSupport.click(rateDialog().getButton(DialogInterface.BUTTON_NEUTRAL));
        long pressed = prefs.getLong("date_reminder_pressed", 0);
        assertTrue(System.currentTimeMillis() - pressed < DAY);

        ShadowDialog.reset();
        TestSupport.launch();
        assertNull(rateDialog());

        // Moving the reminder date three days back makes the prompt due again.
        prefs.edit().putLong("date_reminder_pressed", pressed - 3 * DAY).commit();
        TestSupport.launch();
        TestSupport.click(rateDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(prefs.getBoolean("dontshow", false));
        ShadowDialog.reset();
        TestSupport.launch();
        assertNull(rateDialog());
    }

    @Test
    public void storedNoticeIsShownOnLaunch() throws Exception {
        File notice = new File(TestSupport.context().getFilesDir(), StorageConstants.INFO_PATH + "notice");
        notice.getParentFile().mkdirs();
        Files.write(notice.toPath(), "message=Try our grammar app\nappId=com.example.grammar\n".getBytes());
        // A fifth launch within the first days: the normal launch path, no prompt yet.
        prefs.edit().putLong("launch_count", 4).putInt("versioncode", 1)
                .putLong("date_firstlaunch", System.currentTimeMillis()).commit();

        mat main = TestSupport.launch();
        assertNull(rateDialog());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Try our grammar app",
                ((TextView) dialog.findViewById(R.id.txtDiaContent)).getText().toString());
        // Agreeing opens the store page for the appId given in the notice file.
        TestSupport.click(dialog.findViewById(R.id.btnAgree));
        assertEquals("market://details?id=com.example.grammar",
                shadowOf(main).getNextStartedActivity().getDataString());

        // The first launch, and any launch after "No thanks", take the normal path too.
        prefs.edit().clear().commit();
        // Both passes expect the notice: the first with empty preferences, the second after
        // dontshow is set, so neither case suppresses it.
        for (int i = 0; i < 2; i++) {
            ShadowDialog.reset();
            TestSupport.launch();
            dialog = ShadowDialog.getLatestDialog();
            assertEquals("Try our grammar app",
                    ((TextView) dialog.findViewById(R.id.txtDiaContent)).getText().toString());
            prefs.edit().putBoolean("dontshow", true).commit();
        }
    }
}
