/*
 * Checks how tag and tag-link backup records read and write as JSON with Json.Default through
 * their serializer objects. Decoding fills fields the text leaves out with defaults, and encoding
 * leaves out fields whose value equals the default. Decoding rejects a record without a required
 * field, and the MissingFieldException names that field.
 */
package unnamed;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The backup format's tag and tag-link records: defaults filled in and left out, required fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TagBackupFormatTest {

    @Test
    public void tagLinkDefaultsAndRequiredFields() {
        // Only tagId and bookId are given, and the expected record on the next line shows id
        // defaulting to 0 and source to 1.
        TagLinkDto link = (TagLinkDto) Json.Default.decodeFromString(TagLinkDtoSerializer.INSTANCE, "{\"tagId\":3,\"bookId\":9}");
        assertEquals(new TagLinkDto(0L, 3L, 9L, 1), link);
        // Json.Default does not encode defaults, so this record (id 0, source 1) writes back as
        // its two required fields only.
        assertEquals("{\"tagId\":3,\"bookId\":9}", Json.Default.encodeToString(TagLinkDtoSerializer.INSTANCE, link));
        // With id 5 and source 2 neither field equals its default, so all four are written.
        String json = Json.Default.encodeToString(TagLinkDtoSerializer.INSTANCE, new TagLinkDto(5L, 3L, 9L, 2));
        assertEquals("{\"id\":5,\"tagId\":3,\"bookId\":9,\"source\":2}", json);
        assertEquals(new TagLinkDto(5L, 3L, 9L, 2), Json.Default.decodeFromString(TagLinkDtoSerializer.INSTANCE, json));
        try {
            Json.Default.decodeFromString(TagLinkDtoSerializer.INSTANCE, "{\"tagId\":3}");
            // Reached only if decoding returns, so a default for bookId would fail the test here.
            fail("a missing bookId must be rejected");
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMissingFields().contains("bookId"));
        }
    }

    @Test
    public void tagNameIsRequiredAndDefaultsAreNotWritten() {
        String json = "{\"name\":\"Action\"}";
        TagDto tag = (TagDto) Json.Default.decodeFromString(TagDtoSerializer.INSTANCE, json);
        assertEquals(0L, tag.id);
        assertEquals("Action", tag.name);
        // The color field has a fixed default; because it equals that default, encoding below
        // omits it along with id 0.
        assertEquals(4286352632L, tag.color);
        assertEquals(json, Json.Default.encodeToString(TagDtoSerializer.INSTANCE, tag));
        try {
            // An id alone does not make a tag: name has no default.
            Json.Default.decodeFromString(TagDtoSerializer.INSTANCE, "{\"id\":1}");
            fail("a missing name must be rejected");
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMissingFields().contains("name"));
        }
    }
}
