/*
 * Robolectric tests that open the first lesson from the main screen and check what PlayerActivity
 * shows and does. They cover the header, intro and image from the sample database, word playback
 * from the expansion archive, the download prompt when the archive is absent, the sound, record
 * and video controls, crash forwarding and the volume dialog.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.galtabex.download.dl;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeStandalonePlayer;
import com.study.english.pronunciation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The detail screen and the volume dialog. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /** Opens the first short-vowel topic from the main screen */
    static PlayerActivity open() throws Exception {
        mat main = TestSupport.launch();
        // Clicks row 0, the first topic, using a view built from the adapter rather than one on
        // screen.
        main.listView.performItemClick(main.adapter.getView(0, null, main.listView), 0, 0);
        // follow returns the PlayerActivity that the click asked to start.
        return TestSupport.follow(main);
    }

    static View rowButton(PlayerActivity screen, int row, int id) {
        ListView list = screen.dataList;
        // Builds a new row view for the given position and returns its child with the given id.
        return screen.adapter.getView(row, null, list).findViewById(id);
    }

    @Test
    public void showsTheLessonAndPlaysItsWords() throws Exception {
        // Installing the expansion first lets the play buttons find the archive instead of asking
        // for a download.
        TestSupport.installExpansion();
        PlayerActivity screen = open();
        assertEquals("Short vowels", screen.headerText.getText().toString());
        assertTrue(screen.introText.getText().toString().startsWith("A short, relaxed sound"));
        assertEquals(R.drawable.lesson1, shadowOf(screen.voiceImage.getDrawable()).getCreatedFromResId());
        // Lesson 1 has three example words in the sample data.
        assertEquals(3, screen.adapter.getCount());

        ZipResourceFile archive = screen.expansionFiles;
        MediaPlayer player = TestSupport.field(screen, "player");
        TestSupport.click(rowButton(screen, 0, R.id.lnPlayUK));
        // The player's source is the archive file at the entry's start offset, so the sound is
        // read straight out of the archive; the UK and US buttons pick different entries.
        assertEquals(TestSupport.offsetSource(archive.getAssetFileDescriptor(TestSupport.SIT_UK)
                .getStartOffset()), TestSupport.sourceOf(player));
        TestSupport.click(rowButton(screen, 0, R.id.lnPlayUS));
        assertEquals(TestSupport.offsetSource(archive.getAssetFileDescriptor(TestSupport.SIT_US)
                .getStartOffset()), TestSupport.sourceOf(player));
    }

    @Test
    public void anImageNamedWithASuffixIsShown() throws Exception {
        mat main = TestSupport.launch();
        // The row is changed after launch but before the click, which shows that the image name
        // and suffix are joined, lesson plus 1, when the lesson opens.
        TestSupport.execSQL("UPDATE lesson SET image = 'lesson', image_suffix = '1' WHERE id = 1");
        main.listView.performItemClick(main.adapter.getView(0, null, main.listView), 0, 0);
        PlayerActivity screen = TestSupport.follow(main);
        assertEquals(R.drawable.lesson1, shadowOf(screen.voiceImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void crashesGoOnToTheDevicesHandlerAndClosingReleasesThePlayer() throws Exception {
        List<Throwable> reported = new ArrayList<>();
        // This handler is set before the screen opens; the assertion then shows that a crash
        // passed to the current default handler reaches this list exactly once.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> reported.add(e));
        PlayerActivity screen = open();
        RuntimeException crash = new RuntimeException("crash");
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), crash);
        assertEquals(Collections.singletonList(crash), reported);

        MediaPlayer player = TestSupport.field(screen, "player");
        new Instrumentation().callActivityOnDestroy(screen);
        // END is the shadow state after release, so destroying the screen releases its player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void withoutTheArchiveAWordOffersTheDownload() throws Exception {
        PlayerActivity screen = open();
        // Without installExpansion there is no archive, so tapping play brings up the download
        // warning instead of sound.
        TestSupport.click(rowButton(screen, 0, R.id.lnPlayUK));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.download_Waring),
                shadowOf(dialog).getMessage().toString());
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(dl.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void soundToggleVideoAndRecord() throws Exception {
        PlayerActivity screen = open();
        TestSupport.click(screen.playSoundLayout);
        assertTrue(screen.playing);
        assertTrue(screen.soundPlayer.isPlaying());
        TestSupport.click(screen.recordLayout);
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(rcding.class.getName(), record.getComponent().getClassName());
        // ID carries the lesson id, which is 1 for the first topic.
        assertEquals(1, record.getIntExtra("ID", 0));
        new Instrumentation().callActivityOnPause(screen);
        // Pausing the screen stops the lesson sound; after resume, each click on playSoundLayout
        // toggles it.
        assertFalse(screen.soundPlayer.isPlaying());
        new Instrumentation().callActivityOnResume(screen);
        TestSupport.click(screen.playSoundLayout);
        assertTrue(screen.soundPlayer.isPlaying());
        TestSupport.click(screen.playSoundLayout);
        assertFalse(screen.soundPlayer.isPlaying());

        TestSupport.click(screen.viewVideoLayout);
        ShadowActivity.IntentForResult video = shadowOf(screen).getNextStartedActivityForResult();
        // The video starts through startActivityForResult with request code 1 and the video id
        // from the sample lesson.
        assertEquals(1, video.requestCode);
        assertEquals(YouTubeStandalonePlayer.ACTION, video.intent.getAction());
        assertEquals("sample-video-1", video.intent.getStringExtra(YouTubeStandalonePlayer.EXTRA_VIDEO_ID));
        // A canceled result that carries INTERNAL_ERROR must produce a VideoPlayError toast
        // formatted with that enum value.
        shadowOf(screen).receiveResult(video.intent, Activity.RESULT_CANCELED, new Intent()
                .putExtra(YouTubeStandalonePlayer.EXTRA_RESULT, "INTERNAL_ERROR"));
        assertEquals(screen.getString(R.string.VideoPlayError, YouTubeInitializationResult.INTERNAL_ERROR),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeDialogSetsTheMusicVolume() throws Exception {
        PlayerActivity screen = open();
        TestSupport.click(screen.settingLayout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((SeekBar) dialog.findViewById(R.id.sb)).setProgress(3);
        // The seek bar moved to 3 has already set the music stream volume, before any button is
        // pressed.
        AudioManager audio = (AudioManager) screen.getSystemService(Activity.AUDIO_SERVICE);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The Yes button closes the dialog.
        dialog.findViewById(R.id.btnDiaYes).performClick();
        assertFalse(dialog.isShowing());
    }
}
