package unnamed;

/**
 * Serializable progress record. Its id defaults to 0, and the last three fields fall back to 0, 0
 * and false when absent.
 */
@SerializableMarker
public final class ReadingProgressDto {
    public static final ReadingProgressDtoCompanion Companion = new ReadingProgressDtoCompanion();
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
        // Mask 62 covers bits 1-5 (bookId, path, lastPage, completed, updatedAt). All of these are
        // required, and any that is missing throws.
        if (62 != (seenMask & 62)) {
            ReaderUtils.throwMissingFieldsException(ReadingProgressDtoSerializer.INSTANCE.getDescriptor(), seenMask, 62);
            // This is not reached, because the helper always throws. The throw only satisfies
            // final-field definite assignment.
            throw null;
        }
        // Bit 0 (id) is optional, and an absent id becomes 0.
        this.id = (seenMask & 1) == 0 ? 0L : id;
        this.bookId = bookId;
        this.path = path;
        this.lastPage = lastPage;
        this.completed = completed;
        this.updatedAt = updatedAt;
        // Bits 6, 7 and 8 flag the optional animDialogChoice, totalPages and halfRight.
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
        // Every field takes part, and path is compared by value with null allowed.
        if (this.id != readingProgressDto.id || this.bookId != readingProgressDto.bookId || !ObjectsUtil.areEqual(this.path, readingProgressDto.path) || this.lastPage != readingProgressDto.lastPage || this.completed != readingProgressDto.completed || this.updatedAt != readingProgressDto.updatedAt || this.animDialogChoice != readingProgressDto.animDialogChoice || this.totalPages != readingProgressDto.totalPages || this.halfRight != readingProgressDto.halfRight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a standard 31-multiplier chain in field order, so it agrees with equals.
        return Boolean.hashCode(this.halfRight) + BookmarkAdder.hashCombineInt(this.totalPages, BookmarkAdder.hashCombineInt(this.animDialogChoice, MiscHelpersKt.hashCombine(this.updatedAt, HttpRequests.hashCombineBoolean(BookmarkAdder.hashCombineInt(this.lastPage, HttpRequests.hashCombineString(this.path, MiscHelpersKt.hashCombine(this.bookId, Long.hashCode(this.id) * 31, 31), 31), 31), 31, this.completed), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = MiscHelpersKt.newBuilderWithLong(this.id, "ReadingProgressDto(id=", ", bookId=");
        builder.append(this.bookId);
        builder.append(", path=");
        builder.append(this.path);
        builder.append(", lastPage=");
        builder.append(this.lastPage);
        builder.append(", completed=");
        builder.append(this.completed);
        HttpRequests.appendLongField(builder, ", updatedAt=", this.updatedAt, ", animDialogChoice=");
        MiscHelpersKt.appendIntsAndStrings(this.animDialogChoice, this.totalPages, ", totalPages=", ", halfRight=", builder);
        return MiscHelpersKt.appendBooleanAndString(builder, this.halfRight, ")");
    }

    public ReadingProgressDto(long id, long bookId, String path, int lastPage, boolean completed, long updatedAt, int animDialogChoice, int totalPages, boolean halfRight) {
        // Calling getClass rejects a null path with NullPointerException before any field is set.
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
