/*
 * Drives mat after a launch. Tests tap rows of its topic list and read the intent each tap starts,
 * pick lessons from the menu fragment's list, toggle the accent and press the share and rate
 * buttons. The helpers chooseLesson, title and openRow work on mat's adapter and listView fields,
 * so tests read screen state directly instead of rendered text.
 */
package app.pronunciation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import cm.AppSettings;
import com.study.english.pronunciation.R;
import data.Topic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The topic list, the lesson menu, the accent, the practice menu, the ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * performItemClick needs a row view, so one is built from the adapter for that position; idle
     * then runs what the selection posts before the caller reads the list.
     */
    static void chooseLesson(mat main, int row) throws Exception {
        ListView menu = ((MenuFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.menuFragment)).getListView();
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, 0);
        TestSupport.idle();
    }

    static String title(mat main, int row) {
        return ((Topic) main.adapter.getItem(row)).getTitle();
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so consecutive calls
     * never see the same start twice; it returns null if the tap started nothing.
     */
    static Intent openRow(mat main, int row) {
        main.listView.performItemClick(main.adapter.getView(row, null, main.listView), row, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void topicOpensTheDetailScreen() throws Exception {
        mat main = TestSupport.launch();
        assertEquals(2, main.adapter.getCount());
        assertEquals("/ɪ/ as in sit", title(main, 0));
        // The accent switch is hidden on the default list; the practice test expects it to be
        // visible after menu row 6.
        assertEquals(View.GONE, main.languageLayout.getVisibility());

        Intent detail = openRow(main, 1);
        assertEquals(PlayerActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Short vowels", detail.getStringExtra("header"));
        assertEquals(2, detail.getIntExtra("ID", 0));
    }

    @Test
    public void menuSwitchesTheCategory() throws Exception {
        mat main = TestSupport.launch();
        chooseLesson(main, 4);
        assertEquals("/p/ as in pen", title(main, 0));
        assertEquals("Voiceless consonants",
                openRow(main, 0).getStringExtra("header"));
        // The chosen menu row is stored under categoryKey, so picking row 4 is expected to persist
        // 4.
        assertEquals(4, AppSettings.getInstance().getInt(AppSettings.categoryKey));
    }

    @Test
    public void practiceMenuOpensEachScreenAndKeepsTheAccent() throws Exception {
        mat main = TestSupport.launch();
        chooseLesson(main, 6);
        assertEquals(3, main.adapter.getCount());
        assertEquals("Listening", title(main, 0));
        assertEquals(View.VISIBLE, main.languageLayout.getVisibility());
        assertEquals(lsn.class.getName(), openRow(main, 0).getComponent().getClassName());
        assertEquals(ab.class.getName(), openRow(main, 1).getComponent().getClassName());
        assertEquals(wt.class.getName(), openRow(main, 2).getComponent().getClassName());

        main.ukButton.performClick();
        assertTrue(AppSettings.getInstance().getBoolean("uk", false));

        // A second launch in the same test shares AppSettings, so the practice list and the
        // checked UK button have to come back from the stored category and the uk flag.
        mat again = TestSupport.launch();
        assertEquals("Writing", title(again, 2));
        assertEquals(View.VISIBLE, again.languageLayout.getVisibility());
        assertTrue(again.ukButton.isChecked());
    }

    @Test
    public void menuButtonsShareAndRateTheApp() throws Exception {
        mat main = TestSupport.launch();
        View menu = main.getSupportFragmentManager().findFragmentById(R.id.menuFragment).getView();
        // Share and rate are both expected to point at the app's own store page, built from the
        // package name.
        String storePage = "market://details?id=" + main.getPackageName();
        menu.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(storePage, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));
        menu.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(storePage, rate.getDataString());
    }

    @Test
    public void adStandInRunsThroughTheScreenWithoutAds() throws Exception {
        // The controller is built before launch but set up after it, so this mat instance is
        // created only once launch has prepared the database.
        ActivityController<mat> controller = Robolectric.buildActivity(mat.class);
        TestSupport.launch();
        mat main = controller.setup().get();
        assertTrue(main.adView.getParent() == main.findViewById(R.id.mainLayout));
        // A connectivity broadcast is sent while the screen is live and the activity is then
        // destroyed, so the network and teardown paths both run; the only check is that
        // interstitialAd was assigned.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        controller.destroy();
        assertNotNull(main.interstitialAd);
    }
}
