/*
 * Checks that PrefWriter, built with a SharedPreferences file, a Compose state and kind 5, sets
 * the state and stores the same value under hide_all_badges when invoked with true.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A settings switch shows its new value and stores it under the key its kind names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefWriterTest {

    @Test
    public void badgeToggleShowsAndStoresTheValue() {
        // A private prefs file named for this test, so the check reads only what PrefWriter wrote.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("pref_writer_test", Context.MODE_PRIVATE);
        // Kotlin default arguments aren't available from Java, so the equality policy is passed
        // explicitly.
        MutableState<Boolean> hideBadges = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

        new PrefWriter(prefs, hideBadges, (byte) 5).invoke(true);

        assertEquals(Boolean.TRUE, hideBadges.getValue());
        assertTrue(prefs.getBoolean("hide_all_badges", false));
    }
}
