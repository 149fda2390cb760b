/*
 * Serializable record that links a tag to a book, with a row id and a source code. The serializer
 * uses the five-argument constructor, whose first int is a bitmask of which fields were present in
 * the input; absent optional fields get defaults. The four-argument constructor sets all fields
 * directly.
 */
package unnamed;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TagLinkDto {
    public static final TagLinkDtoCompanion Companion = new TagLinkDtoCompanion();
    public final long id;
    public final long tagId;
    public final long bookId;
    public final int source;

    public TagLinkDto(int i, long j, long j2, long j3, int i2) {
        // Fields 1 and 2 (tagId, bookId) are required
        if (6 != (i & 6)) {
            // Mask 6 covers bits 1 and 2. If either bit is missing the exception is raised; for
            // example, mask 5 gives 5 & 6 = 4, which is not 6.
            PluginExceptionsKt.throwMissingFieldException(i, 6, TagLinkDtoSerializer.INSTANCE.getDescriptor());
            // throw null stops the constructor from going on with unset final fields if the call
            // above ever returned.
            throw null;
        }
        // When bit 0 is absent, id defaults to 0.
        this.id = (i & 1) == 0 ? 0L : j;
        this.tagId = j2;
        this.bookId = j3;
        // When bit 3 is absent, source defaults to 1; for example, mask 6 gives id 0 and source 1.
        if ((i & 8) == 0) {
            this.source = 1;
        } else {
            this.source = i2;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagLinkDto)) {
            return false;
        }
        TagLinkDto tagLinkDto = (TagLinkDto) obj;
        return this.id == tagLinkDto.id && this.tagId == tagLinkDto.tagId && this.bookId == tagLinkDto.bookId && this.source == tagLinkDto.source;
    }

    public final int hashCode() {
        return Integer.hashCode(this.source) + MiscHelpersKt.hashCombine(this.bookId, MiscHelpersKt.hashCombine(this.tagId, Long.hashCode(this.id) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder newBuilderWithLong = MiscHelpersKt.newBuilderWithLong(this.id, "TagLinkDto(id=", ", tagId=");
        newBuilderWithLong.append(this.tagId);
        newBuilderWithLong.append(", bookId=").append(this.bookId).append(", source=");
        return newBuilderWithLong.append(this.source).append(")").toString();
    }

    public TagLinkDto(long j, long j2, long j3, int i) {
        this.id = j;
        this.tagId = j2;
        this.bookId = j3;
        this.source = i;
    }
}
