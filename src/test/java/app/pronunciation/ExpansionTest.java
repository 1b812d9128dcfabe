/*
 * Robolectric tests for the expansion archive and its download path. They check reading a stored
 * entry through ZipResourceFile, the warning dialog when the installed file is missing or has the
 * wrong size, and the dl screen fetching the sample file from a local HTTP server named by the
 * download URL setting, or reporting failure when the server answers 404.
 */
package app.pronunciation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.widget.ProgressBar;
import android.widget.TextView;

import cm.AppSettings;
import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.galtabex.download.dl;
import com.study.english.pronunciation.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** The expansion archive, the download dialog and the Downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class ExpansionTest {
    /**
     * Only tests that call serveSample start the server; the After method stops it.
     */
    HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    /** Serves the sample file under its name, or nothing for any other path */
    void serveSample() throws Exception {
        byte[] sample = Files.readAllBytes(new File(TestSupport.SAMPLE).toPath());
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A path matches when the sample path ends with it, so a request for the sample's own
            // file name is served, while /missing/ plus that name is not.
            boolean known = TestSupport.SAMPLE.endsWith(exchange.getRequestURI().getPath());
            // A length of -1 tells HttpServer that no body follows.
            exchange.sendResponseHeaders(known ? 200 : 404, known ? sample.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (known) {
                    out.write(sample);
                }
            }
        });
        server.start();
    }

    @Test
    public void archiveGivesEachStoredEntry() throws Exception {
        ZipResourceFile archive = new ZipResourceFile(TestSupport.SAMPLE);
        AssetFileDescriptor entry = archive.getAssetFileDescriptor(TestSupport.SIT_UK);
        byte[] bytes = new byte[(int) entry.getLength()];
        try (FileInputStream in = new FileInputStream(entry.getFileDescriptor())) {
            in.getChannel().position(entry.getStartOffset());
            // Reading raw bytes at the descriptor's offset works only for an entry stored without
            // compression; the ZipFile comparison checks that they are the entry's real content.
            assertEquals(bytes.length, in.read(bytes));
        }
        try (ZipFile zip = new ZipFile(TestSupport.SAMPLE)) {
            assertArrayEquals(zip.getInputStream(zip.getEntry(TestSupport.SIT_UK)).readAllBytes(), bytes);
        }
        // An entry that is not in the archive gives null.
        assertNull(archive.getAssetFileDescriptor("main.1.com.study.english.pronunciation/none.mp3"));
    }

    @Test
    public void missingOrWrongSizedFileOpensTheDownloads() throws Exception {
        File installed = TestSupport.installExpansion();
        // Three bytes cannot match MAIN_EXPANSION_SIZE, so the installed file counts as missing.
        Files.write(installed.toPath(), new byte[] { 1, 2, 3 });
        mat main = TestSupport.launch();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(main.getString(R.string.download_Waring), shadowOf(dialog).getMessage().toString());
        TestSupport.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        assertEquals(dl.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsFetchTheFileFromTheSetting() throws Exception {
        TestSupport.launch();
        serveSample();
        // The URL ends with a slash because dl appends the file name directly.
        TestSupport.context().getSharedPreferences("settings", 0).edit().putString(
                AppSettings.KEY_DOWNLOAD_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .commit();
        dl screen = Robolectric.buildActivity(dl.class).setup().get();
        // Up to 100 idle rounds give the background task and its UI callbacks time to finish.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            TestSupport.idle();
        }
        assertTrue(screen.isFinishing());
        // The last progress update is 100 because the whole file was written.
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.progress)).getProgress());

        PlayerActivity detail = DetailTest.open();
        // The detail screen then finds the downloaded file valid and opens the archive.
        assertTrue(detail.areExpansionFilesReady());
        assertTrue(detail.expansionFiles != null);
    }

    @Test
    public void failedDownloadIsReported() throws Exception {
        TestSupport.launch();
        serveSample();
        // The /missing/ prefix makes the server answer 404, so the task ends with false.
        TestSupport.context().getSharedPreferences("settings", 0).edit().putString(
                AppSettings.KEY_DOWNLOAD_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/missing/")
                .commit();
        dl screen = Robolectric.buildActivity(dl.class).setup().get();
        String failed = screen.getString(R.string.DownloadFailed);
        for (int i = 0; i < 100 && !failed.equals(((TextView) screen.findViewById(R.id.txtStatus)).getText().toString()); i++) {
            TestSupport.idle();
        }
        assertEquals(failed, ((TextView) screen.findViewById(R.id.txtStatus)).getText().toString());
        // On failure the screen stays open with the status text changed.
        assertFalse(screen.isFinishing());
    }
}
