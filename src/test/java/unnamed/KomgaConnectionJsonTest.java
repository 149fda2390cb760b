package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stored form of Komga connections: round trip, optional fields, required fields. */
@RunWith(RobolectricTestRunner.class)
public class KomgaConnectionJsonTest {

    private static final KSerializer<List<KomgaConnection>> LIST =
            BuiltinSerializersKt.ListSerializer(KomgaConnection.Companion.serializer());

    @Test
    public void connectionsSurviveARoundTrip() {
        List<KomgaConnection> saved = Arrays.asList(
                new KomgaConnection("a", "Home", "http://127.0.0.1:25600", KomgaAuthType.API_KEY, "key", "", "", false),
                new KomgaConnection("b", "Work", "https://komga.test", KomgaAuthType.BASIC, "", "me", "pw", true));
        String json = Json.Default.encodeToString(LIST, saved);
        assertFalse(json.contains("\"apiKey\":\"\""));
        assertEquals(saved, Json.Default.decodeFromString(LIST, json));
    }

    @Test
    public void missingOptionalFieldsTakeDefaultsAndRequiredOnesFail() {
        KomgaConnection c = (KomgaConnection) Json.Default.decodeFromString(KomgaConnection.Companion.serializer(),
                "{\"id\":\"a\",\"name\":\"Home\",\"baseUrl\":\"http://h\",\"authType\":\"BASIC\"}");
        assertEquals("", c.apiKey);
        assertEquals("", c.password);
        assertFalse(c.allowSelfSignedCert);
        assertEquals(KomgaAuthType.BASIC, c.authType);
        try {
            Json.Default.decodeFromString(KomgaConnection.Companion.serializer(), "{\"id\":\"a\",\"name\":\"Home\"}");
            fail();
        } catch (SerializationException expected) {
            assertTrue(expected.getMessage().contains("baseUrl"));
        }
    }
}
