/*
 * Encodes and decodes ReadingProgressDto and ReadingHistoryDto through their kotlinx.serialization
 * serializers with Json.Default, which does not write properties left at their default values. The
 * progress test checks that a record with id 0 and zero or false trailing fields encodes to only
 * its five set fields and decodes back equal. A progress JSON without path must fail with a
 * MissingFieldException naming path. A history JSON without scroll or zoom decodes with scrollX 0
 * and zoomLevel 1.0, and encodes back to the same text.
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

/** Reading progress and history rows of the backup format: defaults, required fields, round trips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadingRecordsFormatTest {

    @Test
    public void progressRoundTripsAndLeavesDefaultsOut() {
        // id 0 and the trailing 0, 0 and false are left at their defaults, which is why they are
        // missing from the JSON checked next.
        ReadingProgressDto progress = new ReadingProgressDto(0L, 3L, "z:a:x|y|b.zip//c1/", 12, true, 500L, 0, 0, false);
        String json = Json.Default.encodeToString(ReadingProgressDtoSerializer.INSTANCE, progress);
        assertEquals("{\"bookId\":3,\"path\":\"z:a:x|y|b.zip//c1/\",\"lastPage\":12,\"completed\":true,\"updatedAt\":500}", json);
        assertEquals(progress, Json.Default.decodeFromString(ReadingProgressDtoSerializer.INSTANCE, json));
    }

    @Test
    public void progressWithoutPathIsRejected() {
        try {
            // Every field is present except path, which has no default, so decoding has to fail.
            Json.Default.decodeFromString(ReadingProgressDtoSerializer.INSTANCE, "{\"bookId\":3,\"lastPage\":1,\"completed\":false,\"updatedAt\":5}");
            fail("a missing path must be rejected");
        } catch (MissingFieldException expected) {
            assertTrue(expected.getMissingFields().contains("path"));
        }
    }

    @Test
    public void historyFillsInScrollAndUnitZoom() {
        ReadingHistoryDto history = (ReadingHistoryDto) Json.Default.decodeFromString(ReadingHistorySerializer.INSTANCE,
                "{\"bookId\":9,\"pagesRead\":4,\"timestamp\":77}");
        assertEquals(0, history.scrollX);
        assertEquals(1.0f, history.zoomLevel, 0f);
        // Left at their defaults, scrollX, scrollY and zoomLevel are not written, so the decoded
        // record encodes to its input.
        assertEquals("{\"bookId\":9,\"pagesRead\":4,\"timestamp\":77}", Json.Default.encodeToString(ReadingHistorySerializer.INSTANCE, history));
        // Here id 1, scrollY 30 and zoomLevel 2.0 differ from their defaults and are written,
        // while scrollX 0 is still left out.
        String zoomed = Json.Default.encodeToString(ReadingHistorySerializer.INSTANCE, new ReadingHistoryDto(1L, 9L, 4, 77L, 0, 30, 2.0f));
        assertEquals("{\"id\":1,\"bookId\":9,\"pagesRead\":4,\"timestamp\":77,\"scrollY\":30,\"zoomLevel\":2.0}", zoomed);
    }
}
