/*
 * Follows one word through the rcding screen. The test opens the lesson detail screen, taps its
 * record area and follows the activity that starts. It then plays the word from the archive,
 * records through the row's button, stops, and plays the saved file back. Private player and
 * recorder fields are read by reflection to see what each click set. Looper time is advanced by
 * hand so the dialog's timer can be checked second by second.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galtabex.control.RecordDialog;
import com.study.english.pronunciation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

/** The lesson's words, their playback, recording the user and playing it back. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    /**
     * A fresh row view is built on each call, so a view taken before a state change has to be
     * fetched again to show that change.
     */
    static View row(rcding screen, int position) {
        return screen.adapter.getView(position, null, screen.listView);
    }

    @Test
    public void recordsAWordAndPlaysItBack() throws Exception {
        TestSupport.installExpansion();
        PlayerActivity detail = DetailTest.open();
        TestSupport.click(detail.recordLayout);
        rcding screen = TestSupport.follow(detail);
        assertEquals(3, screen.adapter.getCount());
        assertEquals("1. sit", ((TextView) row(screen, 0).findViewById(R.id.txtWord)).getText().toString());
        assertEquals("/sɪt/", ((TextView) row(screen, 0).findViewById(R.id.txtSb)).getText().toString());

        TestSupport.click(row(screen, 0).findViewById(R.id.lnPlayUK));
        assertEquals(TestSupport.offsetSource(screen.assetArchive.getAssetFileDescriptor(
                TestSupport.SIT_UK).getStartOffset()), TestSupport.sourceOf(TestSupport.field(screen, "player")));

        AudioManager audio = (AudioManager) screen.getSystemService(Activity.AUDIO_SERVICE);
        // A known volume of 4 lets the test see recording raise the music stream to its maximum
        // and stopping put 4 back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        View playRecording = row(screen, 0).findViewById(R.id.btnPlayRecording);
        assertEquals(View.GONE, playRecording.getVisibility());
        TestSupport.click(row(screen, 0).findViewById(R.id.btnRecording));
        // Half a second in, the timer is expected to show 00:01; one more second brings it to
        // 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecordDialog dialog = screen.itemDialog;
        assertEquals("sit", ((TextView) dialog.dialog.findViewById(R.id.txtWord)).getText().toString());
        TextView timer = (TextView) dialog.dialog.findViewById(R.id.txtCountTime);
        assertEquals("00:01", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("00:02", timer.getText().toString());

        MediaRecorder recorder = TestSupport.field(screen, "recorder");
        ShadowMediaRecorder shadowRecorder = shadowOf(recorder);
        // The recording goes to a file named after the word, under pronun on external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "pronun/sit.3gp");
        assertEquals(file.getPath(), shadowRecorder.getOutputPath());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowRecorder.getState());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        TestSupport.click(dialog.stopButton);
        assertFalse(dialog.dialog.isShowing());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowRecorder.getState());
        assertNull(TestSupport.field(screen, "recorder"));
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The simulated recorder writes nothing, so the file is created by hand before the row is
        // rebuilt; the play button is expected to appear once the file exists.
        file.createNewFile();
        playRecording = row(screen, 0).findViewById(R.id.btnPlayRecording);
        assertEquals(View.VISIBLE, playRecording.getVisibility());
        TestSupport.click(playRecording);
        assertEquals(DataSource.toDataSource(file.getPath()),
                TestSupport.sourceOf(TestSupport.field(screen, "player")));

        // After a pause and a resume the screen is expected to play again, here the US entry of
        // the same word.
        new Instrumentation().callActivityOnPause(screen);
        new Instrumentation().callActivityOnResume(screen);
        TestSupport.click(row(screen, 0).findViewById(R.id.lnPlayUS));
        assertEquals(TestSupport.offsetSource(screen.assetArchive.getAssetFileDescriptor(
                TestSupport.SIT_US).getStartOffset()), TestSupport.sourceOf(TestSupport.field(screen, "player")));
    }
}
