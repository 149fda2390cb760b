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
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

/** START serves the chosen folder over HTTP on port 8000 (reached here on 127.0.0.1); STOP ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WifiTransferServiceTest {

    @Test
    public void startServesUntilStop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.dorvatix.test.documents", "root");
        ServiceController<WifiTransferService> c = Robolectric.buildService(WifiTransferService.class).create();
        c.withIntent(new Intent(app, WifiTransferService.class)
                .setAction("com.dorvatix.wifitransfer.START").putExtra("folder_uri", tree.toString())).startCommand(0, 1);

        int code = -1;
        for (int i = 0; i < 100 && code < 0; i++) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:8000/").openConnection();
                code = conn.getResponseCode();
                conn.disconnect();
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        assertEquals(200, code);
        assertTrue(WifiTransferService.running);
        assertTrue(WifiTransferService.folderUriString.endsWith(":8000"));

        c.withIntent(new Intent(app, WifiTransferService.class).setAction("com.dorvatix.wifitransfer.STOP")).startCommand(0, 2);
        for (int i = 0; i < 100 && WifiTransferService.running; i++) Thread.sleep(50);
        assertFalse(WifiTransferService.running);
        assertNull(WifiTransferService.folderUriString);
        c.destroy();
    }
}
