/*
 * Round-trips three backup records through kotlinx.serialization's default Json, using the same
 * serializer object to encode and to decode each one. Each test builds its own input and checks
 * either the exact JSON text or the decoded value, so the tests share no state. Between them they
 * cover a record whose every field is required, a record with defaulted fields that decode filled
 * in and encode left out, and an aggregate with a null path.
 */
package unnamed;

import android.app.Application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The backup format's records: required fields, defaults left out of the file, round trips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackupFormatTest {

    @Test
    public void shelfFlagsRoundTripAndRequireEveryField() {
        String json = Json.Default.encodeToString(BookShelfFlagsDtoSerializer.INSTANCE, new BookShelfFlags(7L, true, false));
        // The literal match pins the key names and their order, id then isFavorite then isHidden,
        // as well as the JSON types of each value.
        assertEquals("{\"id\":7,\"isFavorite\":true,\"isHidden\":false}", json);
        assertEquals(new BookShelfFlags(7L, true, false), Json.Default.decodeFromString(BookShelfFlagsDtoSerializer.INSTANCE, json));
        try {
            // With isHidden absent the decoder throws MissingFieldException before any object is
            // built, so fail is reached only if the field is optional.
            Json.Default.decodeFromString(BookShelfFlagsDtoSerializer.INSTANCE, "{\"id\":7,\"isFavorite\":true}");
            fail("a missing isHidden must be rejected");
        } catch (MissingFieldException expected) {
            // The exception lists every required key it did not find; only isHidden is missing
            // here, and the check just needs it among them.
            assertTrue(expected.getMissingFields().contains("isHidden"));
        }
    }

    @Test
    public void bookmarkDefaultsAreFilledInAndNotWritten() {
        String json = "{\"bookId\":3,\"chapterPath\":\"c1\",\"page\":4,\"createdAt\":99}";
        BookmarkDto bookmark = (BookmarkDto) Json.Default.decodeFromString(BookmarkDtoSerializer.INSTANCE, json);
        // id and note are absent from the input, so decoding gives their defaults, 0 and null.
        assertEquals(0L, bookmark.id);
        assertNull(bookmark.note);
        // Json.Default does not write properties equal to their defaults, so the id of 0 and the
        // null note stay out and the output equals the input text.
        assertEquals(json, Json.Default.encodeToString(BookmarkDtoSerializer.INSTANCE, bookmark));
    }

    @Test
    public void bookAggregateKeepsItsIdAndOptionalPaths() {
        BookAggregateDto book = new BookAggregateDto(42L, 5, 1000L, "/a/b.cbz", null);
        String json = Json.Default.encodeToString(BookAggregateSerializer.INSTANCE, book);
        // json doubles as the assertion message so a failure shows the written text; the prefix
        // check requires id to be the first key written.
        assertTrue(json, json.startsWith("{\"id\":42,"));
        // Equality after decoding shows every field came back, including the null fifth argument.
        assertEquals(book, Json.Default.decodeFromString(BookAggregateSerializer.INSTANCE, json));
    }
}
