/*
 * Covers the three practice screens on the sample word list. Each test installs the sample
 * expansion archive and launches the app so the database exists, then builds the practice activity
 * directly. Typing goes through keypad views found by tag, and results are read from the
 * right-hand compound drawable of the input. Audio is identified by the data source the player
 * received. AppSettings carries the position between instances, so some tests build a second
 * activity to see what was restored.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.widget.TextView;

import cm.AppSettings;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.study.english.pronunciation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Listening, Writing and Reading on the practice word list. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
    /**
     * The archive is copied before launch and setup, so it already exists when the screen is
     * created; idle then lets the screen's loading post back.
     */
    static <T extends Activity> T open(Class<T> screen) throws Exception {
        TestSupport.installExpansion();
        TestSupport.launch();
        T activity = Robolectric.buildActivity(screen).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** Types on the keypad, one key per raw sound name */
    static void type(Activity screen, String... sounds) throws Exception {
        for (String sound : sounds) {
            // findViewWithTag searches the whole window, so each tag has to be unique on the
            // screen; a tag that isn't found gives null, and click then fails on it.
            TestSupport.click(screen.getWindow().getDecorView().findViewWithTag(sound));
        }
    }

    /**
     * Index 2 of getCompoundDrawables is the right-hand drawable, and the resource it was created
     * from tells correct2 apart from error2.
     */
    static int mark(TextView input) {
        return shadowOf(input.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void listeningChecksTheTypedTranscription() throws Exception {
        lsn screen = open(lsn.class);
        assertEquals("1/36", screen.countText.getText().toString());
        assertEquals(View.INVISIBLE, screen.workCheck.getVisibility());

        TestSupport.click(screen.checkButton);
        assertEquals(R.drawable.error2, mark(screen.inputWord));
        type(screen, "s_s", "s_sit", "s_p");
        // Clearing is expected to remove only the last sound: the p goes, the first two sounds
        // stay, and s_t then completes sɪt.
        TestSupport.click(screen.clearLayout);
        type(screen, "s_t");
        assertEquals("sɪt", screen.inputWord.getText().toString());
        TestSupport.click(screen.checkButton);
        assertEquals(R.drawable.correct2, mark(screen.inputWord));
        assertEquals(View.VISIBLE, screen.workCheck.getVisibility());

        TestSupport.click(screen.nextButton);
        // The same three keys make a wrong entry for the second word, so the check fails and the
        // answer button reveals ʃɪp.
        type(screen, "s_s", "s_sit", "s_p");
        TestSupport.click(screen.checkButton);
        assertEquals(R.drawable.error2, mark(screen.inputWord));
        TestSupport.click(screen.answerButton);
        assertEquals("ʃɪp", screen.resultText.getText().toString());
        assertEquals(View.VISIBLE, screen.resultText.getVisibility());
    }

    @Test
    public void listeningWithoutWordsShowsAnEmptyCount() throws Exception {
        TestSupport.launch();
        // Emptying the word table after launch leaves the screen with no words; the count still
        // starts at 1, which gives 1/0.
        TestSupport.execSQL("DELETE FROM word");
        lsn screen = Robolectric.buildActivity(lsn.class).setup().get();
        TestSupport.idle();
        assertEquals("1/0", screen.countText.getText().toString());
    }

    @Test
    public void listeningPlaysTheWordInTheChosenAccent() throws Exception {
        lsn screen = open(lsn.class);
        ZipResourceFile archive = screen.audioArchive;
        TestSupport.click(screen.soundImage);
        assertEquals(TestSupport.offsetSource(archive.getAssetFileDescriptor(TestSupport.SIT_US)
                .getStartOffset()), TestSupport.sourceOf(screen.player));

        AppSettings.getInstance().putBoolean("uk", true);
        TestSupport.click(screen.soundImage);
        assertEquals(TestSupport.offsetSource(archive.getAssetFileDescriptor(TestSupport.SIT_UK)
                .getStartOffset()), TestSupport.sourceOf(screen.player));
    }

    @Test
    public void positionIsSavedAndTheEndCongratulates() throws Exception {
        lsn screen = open(lsn.class);
        // Next, next, previous lands on the second word, and a new instance built afterwards opens
        // on it, so the position must be stored in AppSettings.
        TestSupport.click(screen.nextButton);
        TestSupport.click(screen.nextButton);
        TestSupport.click(screen.previousButton);
        assertEquals("2/36", screen.countText.getText().toString());

        lsn again = Robolectric.buildActivity(lsn.class).setup().get();
        TestSupport.idle();
        assertEquals("2/36", again.countText.getText().toString());
        assertEquals("ship", again.workCheck.getText().toString());

        // With COUNT seeded at 35, one step is expected to reach 36/36, disable next and show the
        // congratulation toast formatted with the total of 36.
        AppSettings.getInstance().putInt("COUNT", 35);
        lsn last = Robolectric.buildActivity(lsn.class).setup().get();
        TestSupport.idle();
        TestSupport.click(last.nextButton);
        assertEquals("36/36", last.countText.getText().toString());
        assertFalse(last.nextButton.isEnabled());
        assertEquals(last.getString(R.string.Congratulation, 36), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writingShowsTheWord() throws Exception {
        wt screen = open(wt.class);
        assertEquals("Writing", screen.headerText.getText().toString());
        assertEquals("sit", screen.checkText.getText().toString());
        assertEquals(View.VISIBLE, screen.checkText.getVisibility());
        assertEquals(View.GONE, screen.soundImage.getVisibility());
        type(screen, "s_s", "s_sit", "s_t");
        TestSupport.click(screen.checkButton);
        assertEquals(R.drawable.correct2, mark(screen.inputText));

        TestSupport.click(screen.nextButton);
        assertEquals("ship", screen.checkText.getText().toString());
        assertEquals(2, AppSettings.getInstance().getInt("COUNTW"));
        // Instrumentation runs onDestroy outside the controller, and the player is then expected
        // to be in END, the state of a released MediaPlayer.
        new Instrumentation().callActivityOnDestroy(screen);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mplayer).getState());
    }

    @Test
    public void readingShowsTheTranscriptionAndPlaysTheWord() throws Exception {
        ab screen = open(ab.class);
        assertEquals("Reading", screen.headerText.getText().toString());
        assertEquals("/sɪt/", screen.checkText.getText().toString());
        TestSupport.click(screen.nextButton);
        assertEquals("/ʃɪp/", screen.checkText.getText().toString());
        TestSupport.click(screen.previousButton);
        assertEquals("/sɪt/", screen.checkText.getText().toString());

        TestSupport.click(screen.soundImage);
        // This only checks that some source was set; the archive entry is not compared here.
        assertNotEquals(null, TestSupport.sourceOf(screen.mplayer));
    }
}
