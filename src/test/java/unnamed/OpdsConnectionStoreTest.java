/*
 * Checks that OpdsConnectionStore reads back the JSON list it keeps under the "connections"
 * preference key. The first test writes two connections with the store's own serializer and
 * expects loadConnections to return them in order. It then expects findConnection to match by id
 * and to give null for an unknown id. The second test writes JSON by hand. A record without the
 * optional fields loads with defaults, while a record lacking required fields, or text that is not
 * JSON, loads as an empty list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The saved OPDS catalogs load back from preferences; optional fields get their defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OpdsConnectionStoreTest {

    @Test
    public void savedConnectionsLoadAndAreFoundById() {
        Context context = RuntimeEnvironment.getApplication();
        OpdsConnectionStore store = new OpdsConnectionStore(context);
        OpdsConnection a = new OpdsConnection("a", "Home", "http://localhost:8080/opds", AuthType.BASIC, "", "me", "pw", "X-API-Key", false);
        OpdsConnection b = new OpdsConnection("b", "Work", "http://localhost:9090/opds", AuthType.API_KEY, "k1", "", "", "X-Token", true);
        // Encoding through store.json with a list serializer makes the stored text exactly the
        // format loadConnections decodes.
        String json = store.json.encodeToString(BuiltinSerializersKt.ListSerializer(OpdsConnection.Companion.serializer()), Arrays.asList(a, b));
        // commit() stores the value before returning, so the load that follows reads this list.
        store.prefs.edit().putString("connections", json).commit();

        // The list keeps the order it was saved in: a first, then b.
        assertEquals(Arrays.asList(a, b), store.loadConnections());
        assertEquals(b, store.findConnection("b"));
        // An id that was never saved gives null, not an exception.
        assertNull(store.findConnection("c"));
    }

    @Test
    public void missingOptionalFieldsTakeDefaultsAndBadJsonGivesEmptyList() {
        OpdsConnectionStore store = new OpdsConnectionStore(RuntimeEnvironment.getApplication());
        // Only id, name, baseUrl and authType are given, so the other fields must come from their
        // defaults.
        store.prefs.edit().putString("connections",
                "[{\"id\":\"x\",\"name\":\"N\",\"baseUrl\":\"http://localhost/opds\",\"authType\":\"NONE\"}]").commit();
        List<OpdsConnection> list = store.loadConnections();
        assertEquals(1, list.size());
        assertEquals("X-API-Key", list.get(0).apiKeyHeaderName);
        assertEquals("", list.get(0).password);

        // a required field missing, or text that is no JSON, loads nothing
        store.prefs.edit().putString("connections", "[{\"id\":\"x\",\"name\":\"N\"}]").commit();
        // This record has id and name but no baseUrl or authType, and it empties the whole result,
        // not just this entry.
        assertTrue(store.loadConnections().isEmpty());
        store.prefs.edit().putString("connections", "not json").commit();
        assertTrue(store.loadConnections().isEmpty());
    }
}
