/*
 * Checks SettingsStateUpdater, which is built from one Compose MutableState and a byte and changes
 * that state when invoked. The byte values used here are pinned by their expected results. Bytes
 * 12 and 13 set AuthType.API_KEY and AuthType.BASIC. Byte 10 flips a Boolean on every call. Bytes
 * 29 and 28 set the tab to "local" and "shelf".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStateUpdaterTest {
    private static MutableState state(Object value) {
        // This is the policy Kotlin's mutableStateOf applies by default; from Java it must be
        // passed explicitly.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Test
    public void actionsSetTheirStates() {
        MutableState auth = state(AuthType.BASIC);
        new SettingsStateUpdater(auth, (byte) 12).invoke();
        assertEquals(AuthType.API_KEY, auth.getValue());
        new SettingsStateUpdater(auth, (byte) 13).invoke();
        assertEquals(AuthType.BASIC, auth.getValue());

        MutableState shown = state(false);
        // One instance is invoked twice: false becomes true, then false again.
        SettingsStateUpdater toggle = new SettingsStateUpdater(shown, (byte) 10);
        toggle.invoke();
        assertEquals(true, shown.getValue());
        toggle.invoke();
        assertEquals(false, shown.getValue());

        MutableState tab = state("shelf");
        new SettingsStateUpdater(tab, (byte) 29).invoke();
        assertEquals("local", tab.getValue());
        new SettingsStateUpdater(tab, (byte) 28).invoke();
        assertEquals("shelf", tab.getValue());
    }
}
