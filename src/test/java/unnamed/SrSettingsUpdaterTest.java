/*
 * Feeds typed strings to SrSettingsUpdater, a callback built over an SrSettings and a Compose text
 * state, and checks both what the field then shows and the realtime cache limit that gets stored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import com.dorvatix.sr.SrSettings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SrSettingsUpdaterTest {
    @Test
    public void cacheLimitFieldKeepsFourDigitsAndClampsTo4096() {
        SrSettings settings = new SrSettings(RuntimeEnvironment.getApplication());
        MutableState field = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        // With the selector 0, the updater writes the limit read back through
        // getRealtimeCacheLimitMb.
        SrSettingsUpdater realtime = new SrSettingsUpdater(settings, field, (byte) 0);

        // Letters are dropped and only the first four digits are kept: "12a345" becomes "12345",
        // then "1234".
        realtime.invoke("12a345");
        assertEquals("1234", field.getValue());
        assertEquals(1234, settings.getRealtimeCacheLimitMb());

        // A value over the maximum is rewritten in the field as well as stored, so both read 4096.
        realtime.invoke("9999");
        assertEquals("4096", field.getValue());
        assertEquals(4096, settings.getRealtimeCacheLimitMb());

        // Below 16 the field shows the text but the stored limit stays.
        realtime.invoke("8");
        // The kept 4096 comes from the previous call, so this check depends on the calls running
        // in this order.
        assertEquals("8", field.getValue());
        assertEquals(4096, settings.getRealtimeCacheLimitMb());
    }
}
