package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A reading history row in the backup format. bookId, pagesRead and timestamp are required; id and
 * the scroll offsets default to 0 and zoomLevel to 1.0.
 */
@Serializable
public final class ReadingHistoryDto {
    public final long id;
    public final long bookId;
    public final int pagesRead;
    public final long timestamp;
    public final int scrollX;
    public final int scrollY;
    public final float zoomLevel;

    /**
     * Used by ReadingHistorySerializer; bit i of seenMask is set when element i was present.
     */
    public ReadingHistoryDto(int seenMask, long id, long bookId, int pagesRead, long timestamp, int scrollX, int scrollY, float zoomLevel) {
        if (14 != (seenMask & 14)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 14, ReadingHistorySerializer.INSTANCE.getDescriptor());
        }
        this.id = (seenMask & 1) != 0 ? id : 0L;
        this.bookId = bookId;
        this.pagesRead = pagesRead;
        this.timestamp = timestamp;
        this.scrollX = (seenMask & 16) != 0 ? scrollX : 0;
        this.scrollY = (seenMask & 32) != 0 ? scrollY : 0;
        this.zoomLevel = (seenMask & 64) != 0 ? zoomLevel : 1.0f;
    }

    public ReadingHistoryDto(long id, long bookId, int pagesRead, long timestamp, int scrollX, int scrollY, float zoomLevel) {
        this(127, id, bookId, pagesRead, timestamp, scrollX, scrollY, zoomLevel);
    }
}
