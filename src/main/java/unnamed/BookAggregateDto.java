/*
 * Immutable record of a book's id, pages read, optional last-read time, file path and optional
 * cover path, with value equality over all five fields. One constructor takes a bitmask of which
 * fields were present when decoding. The other takes every field directly.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class BookAggregateDto {
    public static final BookAggregateDtoCompanion Companion = new BookAggregateDtoCompanion();
    public final long id;
    public final int readPages;
    public final Long lastReadAt;
    public final String filePath;
    public final String customCoverPath;

    public BookAggregateDto(int seen, long id, int readPages, Long lastReadAt, String filePath, String customCoverPath) {
        // Bits 1, 2 and 4 mark id, readPages and lastReadAt, and all three are required. For
        // example, seen = 5 gives 5 & 7 = 5, not 7, so the missing-field exception is raised for
        // the absent readPages.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, BookAggregateSerializer.INSTANCE.getDescriptor());
            // Reached only if the call above returns; throwing null then raises a
            // NullPointerException.
            throw null;
        }
        this.id = id;
        this.readPages = readPages;
        this.lastReadAt = lastReadAt;
        // When bit 8 is absent, filePath was not supplied, so it defaults to the empty string
        // rather than null.
        if ((seen & 8) == 0) {
            this.filePath = "";
        } else {
            this.filePath = filePath;
        }
        // When bit 16 is absent, the cover path stays null.
        if ((seen & 16) == 0) {
            this.customCoverPath = null;
        } else {
            this.customCoverPath = customCoverPath;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAggregateDto)) {
            return false;
        }
        BookAggregateDto other = (BookAggregateDto) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.readPages != other.readPages) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastReadAt, other.lastReadAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filePath, other.filePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customCoverPath, other.customCoverPath)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the usual multiply-by-31 step; a null
        // lastReadAt or customCoverPath adds 0.
        int hash = (Long.hashCode(this.id) * 31 + this.readPages) * 31;
        Long lastRead = this.lastReadAt;
        int withPath = ((hash + (lastRead == null ? 0 : lastRead.hashCode())) * 31 + this.filePath.hashCode()) * 31;
        String coverPath = this.customCoverPath;
        return withPath + (coverPath != null ? coverPath.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookAggregateDto(id=");
        sb.append(this.id);
        sb.append(", readPages=");
        sb.append(this.readPages);
        sb.append(", lastReadAt=");
        sb.append(this.lastReadAt);
        sb.append(", filePath=");
        sb.append(this.filePath);
        return sb.append(", customCoverPath=").append(this.customCoverPath).append(")").toString();
    }

    public BookAggregateDto(long id, int readPages, Long lastReadAt, String filePath, String customCoverPath) {
        // Dereferences filePath, so a null path fails here with a NullPointerException instead of
        // being stored.
        filePath.getClass();
        this.id = id;
        this.readPages = readPages;
        this.lastReadAt = lastReadAt;
        this.filePath = filePath;
        this.customCoverPath = customCoverPath;
    }
}
