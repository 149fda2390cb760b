/*
 * Round-trips a KeyMapping built by ErrorInfoFactory.create through Json.Default with the class's
 * serializer, then checks equality and the resolved action. Decoding JSON without a label gives an
 * empty label. An action name that matches no ReaderAction resolves to NONE through findAction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key mappings as the reader stores them: built by the factory, kept as JSON. */
@RunWith(RobolectricTestRunner.class)
public class ErrorInfoFactoryTest {
    @SuppressWarnings("unchecked")
    private static final KSerializer<KeyMapping> SERIALIZER = KeyMapping.Companion.serializer();

    @Test
    public void mappingSurvivesJsonRoundTrip() {
        KeyMapping mapping = ErrorInfoFactory.create(92, ReaderAction.PREV_PAGE, "PageUp");
        String json = Json.Default.encodeToString(SERIALIZER, mapping);
        KeyMapping back = Json.Default.decodeFromString(SERIALIZER, json);
        assertEquals(mapping, back);
        assertEquals(ReaderAction.PREV_PAGE, back.findAction());
    }

    @Test
    public void missingLabelDecodesEmptyAndUnknownActionIsNone() {
        // Only keyCode and action are present, so label takes its default on decode.
        KeyMapping back = Json.Default.decodeFromString(SERIALIZER, "{\"keyCode\":19,\"action\":\"GONE\"}");
        assertEquals("", back.label);
        assertEquals(ReaderAction.NONE, back.findAction());
    }
}
