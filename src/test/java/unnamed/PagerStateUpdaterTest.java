/*
 * Invoking PagerStateUpdater with new text must write that text into the first state and set the
 * second, which held an earlier result, to null.
 */
package unnamed;

import android.app.Application;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Editing a field of the API key settings shows the new text and clears the last check result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PagerStateUpdaterTest {

    @Test
    public void editingTheKeyClearsTheOldResult() {
        MutableState<Object> apiKey = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> result = SnapshotStateKt.mutableStateOf("ok", SnapshotStateKt.structuralEqualityPolicy());

        new PagerStateUpdater(apiKey, result, (byte) 3).invoke("sk-123");

        assertEquals("sk-123", apiKey.getValue());
        assertNull(result.getValue());
    }
}
