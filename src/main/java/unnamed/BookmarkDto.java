package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * A bookmark in the backup format. bookId, chapterPath, page and createdAt are required; id
 * defaults to 0 and note to null.
 */
@Serializable
public final class BookmarkDto {
    public final long id;
    public final long bookId;
    public final String chapterPath;
    public final int page;
    public final long createdAt;
    public final String note;

    /**
     * Used by BookmarkDtoSerializer; bit i of flags is set when element i was present.
     */
    public BookmarkDto(int flags, String chapterPath, String note, long id, long bookId, long createdAt, int page) {
        if (30 != (flags & 30)) {
            PluginExceptionsKt.throwMissingFieldException(flags, 30, BookmarkDtoSerializer.INSTANCE.getDescriptor());
        }
        this.id = (flags & 1) != 0 ? id : 0L;
        this.bookId = bookId;
        this.chapterPath = chapterPath;
        this.page = page;
        this.createdAt = createdAt;
        this.note = (flags & 32) != 0 ? note : null;
    }
}
