/*
 * Starts the transfer service with a START intent carrying a document tree URI, waits for its HTTP
 * server to answer on the loopback address, probes it, then sends STOP. The static running flag
 * and folderUriString show its state from outside: true with a value ending in :8000 while
 * serving, false and null once stopped. The server comes up asynchronously, so the first request
 * in each test is retried until the connection stops failing. Each test ends by sending STOP and
 * destroying the controller.
 */
package com.dorvatix.wifitransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** START serves the chosen folder over HTTP on port 8000 (reached here on the loopback address); STOP ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiTransferServiceTest {

    @Test
    public void startServesUntilStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The tree URI only has to parse; the listing test expects its root to answer with no
        // entries.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.dorvatix.test.documents", "root");
        ServiceController<WifiTransferService> c = Robolectric.buildService(WifiTransferService.class).create();
        c.withIntent(new Intent(app, WifiTransferService.class)
                .setAction("com.dorvatix.wifitransfer.START").putExtra("folder_uri", tree.toString())).startCommand(0, 1);

        int code = -1;
        // Up to 100 tries, 100 ms apart: an IOException means the server is not listening yet, and
        // code stays -1 until a response arrives.
        for (int i = 0; i < 100 && code < 0; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) url("/").openConnection();
                code = conn.getResponseCode();
                conn.disconnect();
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        assertEquals(200, code);
        assertTrue(WifiTransferService.running);
        // While serving, folderUriString holds an address ending in the port rather than the
        // chosen folder's URI.
        assertTrue(WifiTransferService.folderUriString.endsWith(":8000"));

        // STOP goes out with start id 2; the server shuts down asynchronously, so running is
        // polled for up to 100 rounds of 50 ms.
        c.withIntent(new Intent(app, WifiTransferService.class).setAction("com.dorvatix.wifitransfer.STOP")).startCommand(0, 2);
        for (int i = 0; i < 100 && WifiTransferService.running; i++) Thread.sleep(50);
        assertFalse(WifiTransferService.running);
        assertNull(WifiTransferService.folderUriString);
        c.destroy();
    }

    /** /api/files lists the chosen folder as JSON and answers 404 for a folder it does not hold. */
    @Test
    public void fileListAnswersRootAndMissingFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.dorvatix.test.documents", "root");
        ServiceController<WifiTransferService> c = Robolectric.buildService(WifiTransferService.class).create();
        c.withIntent(new Intent(app, WifiTransferService.class)
                .setAction("com.dorvatix.wifitransfer.START").putExtra("folder_uri", tree.toString())).startCommand(0, 1);

        HttpURLConnection list = null;
        // Polled the same way; the connection is kept as soon as getResponseCode returns without
        // throwing.
        for (int i = 0; i < 100 && list == null; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) url("/api/files").openConnection();
                conn.getResponseCode();
                list = conn;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        assertEquals(200, list.getResponseCode());
        try (InputStream in = list.getInputStream()) {
            // Spaces and newlines are stripped so the check does not depend on how the JSON is
            // laid out.
            assertEquals("{\"entries\":[]}", new String(in.readAllBytes(), StandardCharsets.UTF_8).replace(" ", "").replace("\n", ""));
        }
        // A path that names nothing in the folder answers 404 rather than an empty list.
        HttpURLConnection missing = (HttpURLConnection) url("/api/files?path=nope").openConnection();
        assertEquals(404, missing.getResponseCode());

        c.withIntent(new Intent(app, WifiTransferService.class).setAction("com.dorvatix.wifitransfer.STOP")).startCommand(0, 2);
        for (int i = 0; i < 100 && WifiTransferService.running; i++) Thread.sleep(50);
        c.destroy();
    }

    /**
     * Port 8000 is the one the service reports in folderUriString.
     */
    private static URL url(String path) throws IOException {
        return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), 8000, path);
    }
}
