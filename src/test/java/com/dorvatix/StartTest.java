/*
 * Checks the program's start under Robolectric: StartApp.launch must open MainActivity with
 * App.instance as its application, both onCreate stages must have written their marks to
 * diag_stages.txt in the files directory, and the first screen's views and Compose semantics must
 * give some text.
 */
package com.dorvatix;

import android.app.Activity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The start: the launcher intent opens MainActivity over App, and the first screen shows texts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheFirstScreen() throws Exception {
        Activity activity = StartApp.launch();
        assertTrue(activity instanceof MainActivity);
        assertSame(activity.getApplication(), App.instance);
        // If the stage log was never written, the read fails with an IOException before any
        // assertion.
        String log = new String(Files.readAllBytes(new File(activity.getFilesDir(), "diag_stages.txt").toPath()));
        assertTrue(log, log.contains("app.onCreate: background maintenance started"));
        assertTrue(log, log.contains("mainActivity.onCreate: prefs+edge done, setContent next"));
        StringBuilder texts = new StringBuilder();
        StartApp.collectTexts(activity.getWindow().getDecorView(), texts);
        assertFalse("no text on the first screen", texts.toString().trim().isEmpty());
    }
}
