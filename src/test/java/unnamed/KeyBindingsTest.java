package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Hardware key bindings: defaults on first use, saved bindings read back, unknown actions. */
@RunWith(RobolectricTestRunner.class)
public class KeyBindingsTest {

    private Application app;

    @Before
    public void clearCache() {
        app = RuntimeEnvironment.getApplication();
        KeyBindings.cachedMappings = null;
    }

    @Test
    public void firstReadStoresTheDefaults() {
        List mappings = KeyBindings.INSTANCE.getMappings(app);
        assertEquals(14, mappings.size());
        KeyMapping first = (KeyMapping) mappings.get(0);
        assertEquals(19, first.keyCode);
        assertEquals(ReaderAction.SCROLL_BACKWARD, first.findAction());
        SharedPreferences prefs = app.getSharedPreferences("manga_reader", 0);
        assertNotNull(prefs.getString("hw_key_mappings", null));
    }

    @Test
    public void savedBindingsAreReadBackAfterRestart() {
        KeyBindings.INSTANCE.saveMappings(app, Collections.singletonList(new KeyMapping(24, "NEXT_PAGE", "")));
        KeyBindings.cachedMappings = null;
        List mappings = KeyBindings.INSTANCE.getMappings(app);
        assertEquals(1, mappings.size());
        assertEquals(ReaderAction.NEXT_PAGE, ((KeyMapping) mappings.get(0)).findAction());
    }

    @Test
    public void unknownActionAndBrokenStorage() {
        assertEquals(ReaderAction.NONE, new KeyMapping(24, "NO_SUCH_ACTION", "").findAction());
        app.getSharedPreferences("manga_reader", 0).edit().putString("hw_key_mappings", "{broken").commit();
        assertEquals(14, KeyBindings.INSTANCE.getMappings(app).size());
    }
}
