/*
 * Checks that ReaderPrefMigration can snapshot the "manga_reader" preferences and bring them back
 * after they were cleared and changed. A key with a tab and a value with a newline and a backslash
 * must come back unchanged, together with an int and a boolean.
 */
package com.dorvatix.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reader preferences survive a reset: a snapshot restores them, tabs and newlines kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReaderPrefMigrationTest {

    @Test
    public void snapshotRestoresPreferencesWithTabsAndNewlines() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE);
        // The tab, newline and backslash test the round trip on characters that separate or escape
        // text.
        prefs.edit().putString("note\tkey", "line1\nline2\\end").putInt("book_7_page", 12)
                .putBoolean("dark", true).commit();
        assertTrue(ReaderPrefMigration.INSTANCE.snapshotNow(context));

        // After the clear, "book_9_page" exists only in the live preferences, and "dark" is set to
        // the opposite value.
        prefs.edit().clear().putInt("book_9_page", 3).putBoolean("dark", false).commit();
        assertTrue(ReaderPrefMigration.INSTANCE.restoreLatestSnapshot(context));

        // Each value comes back with its original type and content, and the restored true replaces
        // the current false.
        assertEquals("line1\nline2\\end", prefs.getString("note\tkey", null));
        assertEquals(12, prefs.getInt("book_7_page", 0));
        assertTrue(prefs.getBoolean("dark", false));
        // per-book keys that the snapshot lacks are dropped
        assertFalse(prefs.contains("book_9_page"));
    }
}
