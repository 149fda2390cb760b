/*
 * Holds one reading-progress record as an immutable kotlinx.serialization value: ids, path, last
 * page, a completion flag, an update time and three optional extras. The seenMask constructor
 * rejects input lacking any of five required fields and fills an absent id or optional field with
 * zero or false. The plain constructor instead requires a non-null path. equals, hashCode and
 * toString all cover the same nine fields in the same order.
 */
package unnamed;

import java.util.Objects;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ReadingProgressDto {
    public final int animDialogChoice;
    public final long bookId;
    public final boolean completed;
    public final boolean halfRight;
    public final long id;
    public final int lastPage;
    public final String path;
    public final int totalPages;
    public final long updatedAt;

    // Deserialization constructor: seenMask flags which fields were present
    public ReadingProgressDto(int seenMask, long id, long bookId, String path, int lastPage, boolean completed, long updatedAt, int animDialogChoice, int totalPages, boolean halfRight) {
        // 62 is bits 2 through 32, one per required field. For example, seenMask 63 passes, while
        // 30 lacks bit 32 and throws a missing-field exception.
        if (62 != (seenMask & 62)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 62, ReadingProgressDtoSerializer.INSTANCE.getDescriptor());
            // Unreachable because the call above throws; this line only ends the branch for Java's
            // flow rules.
            throw null;
        }
        // Bit 1 marks id; without it, id becomes 0 and the passed value is ignored.
        this.id = (seenMask & 1) == 0 ? 0L : id;
        this.bookId = bookId;
        this.path = path;
        this.lastPage = lastPage;
        this.completed = completed;
        this.updatedAt = updatedAt;
        // Bits 64, 128 and 256 mark the optional fields. For example, seenMask 62|128 keeps
        // totalPages but sets animDialogChoice to 0 and halfRight to false.
        if ((seenMask & 64) == 0) {
            this.animDialogChoice = 0;
        } else {
            this.animDialogChoice = animDialogChoice;
        }
        if ((seenMask & 128) == 0) {
            this.totalPages = 0;
        } else {
            this.totalPages = totalPages;
        }
        if ((seenMask & 256) == 0) {
            this.halfRight = false;
        } else {
            this.halfRight = halfRight;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadingProgressDto)) {
            return false;
        }
        ReadingProgressDto readingProgressDto = (ReadingProgressDto) obj;
        // path is compared with Objects.equals because the seenMask constructor does not reject a
        // null path.
        if (this.id != readingProgressDto.id || this.bookId != readingProgressDto.bookId || !Objects.equals(this.path, readingProgressDto.path) || this.lastPage != readingProgressDto.lastPage || this.completed != readingProgressDto.completed || this.updatedAt != readingProgressDto.updatedAt || this.animDialogChoice != readingProgressDto.animDialogChoice || this.totalPages != readingProgressDto.totalPages || this.halfRight != readingProgressDto.halfRight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, so equal records get
        // equal hashes.
        int h = Long.hashCode(this.id);
        h = h * 31 + Long.hashCode(this.bookId);
        h = h * 31 + Objects.hashCode(this.path);
        h = h * 31 + this.lastPage;
        h = h * 31 + Boolean.hashCode(this.completed);
        h = h * 31 + Long.hashCode(this.updatedAt);
        h = h * 31 + this.animDialogChoice;
        h = h * 31 + this.totalPages;
        return h * 31 + Boolean.hashCode(this.halfRight);
    }

    @Override
    public final String toString() {
        // Yields a string of the form ReadingProgressDto(id=..., bookId=..., ...) that names every
        // field.
        StringBuilder builder = new StringBuilder("ReadingProgressDto(id=");
        builder.append(this.id);
        builder.append(", bookId=");
        builder.append(this.bookId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", lastPage=");
        builder.append(this.lastPage);
        builder.append(", completed=");
        builder.append(this.completed);
        builder.append(", updatedAt=");
        builder.append(this.updatedAt);
        builder.append(", animDialogChoice=");
        builder.append(this.animDialogChoice);
        builder.append(", totalPages=");
        builder.append(this.totalPages);
        builder.append(", halfRight=");
        builder.append(this.halfRight);
        builder.append(')');
        return builder.toString();
    }

    public ReadingProgressDto(long id, long bookId, String path, int lastPage, boolean completed, long updatedAt, int animDialogChoice, int totalPages, boolean halfRight) {
        // getClass on a null path throws NullPointerException before any field is set.
        path.getClass();
        this.id = id;
        this.bookId = bookId;
        this.path = path;
        this.lastPage = lastPage;
        this.completed = completed;
        this.updatedAt = updatedAt;
        this.animDialogChoice = animDialogChoice;
        this.totalPages = totalPages;
        this.halfRight = halfRight;
    }
}
