/*
 * Immutable record of a book id with its favorite and hidden flags. It is built either directly or
 * by the serialization path, which also passes a bitmask of the fields it actually read. Equality,
 * hashing and the text form all use the same three fields.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Flags stored for a book on the shelf, keyed by book id.
 */
@Serializable
public final class BookShelfFlags {

    /**
     * Gives access to the serializer for this class.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final KSerializer serializer() {
            return BookShelfFlagsDtoSerializer.INSTANCE;
        }
    }

    public final long id;
    public final boolean isFavorite;
    public final boolean isHidden;

    public BookShelfFlags(int i, long id, boolean isFavorite, boolean isHidden) {
        // Bits 1, 2 and 4 mark id, isFavorite and isHidden as read, and all three are required.
        // For example, a mask of 5 (isFavorite missing) fails this check and goes to
        // throwMissingFieldException.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, BookShelfFlagsDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.isFavorite = isFavorite;
        this.isHidden = isHidden;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BookShelfFlags)) return false;
        BookShelfFlags that = (BookShelfFlags) other;
        return this.id == that.id && this.isFavorite == that.isFavorite && this.isHidden == that.isHidden;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so objects equal under equals
        // get equal hashes.
        int result = (Long.hashCode(this.id) * 31 + Boolean.hashCode(this.isFavorite)) * 31;
        return Boolean.hashCode(this.isHidden) + result;
    }

    public String toString() {
        return "BookShelfFlagsDto(id=" + this.id + ", isFavorite=" + this.isFavorite + ", isHidden=" + this.isHidden + ')';
    }

    public BookShelfFlags(long id, boolean isFavorite, boolean isHidden) {
        this.id = id;
        this.isFavorite = isFavorite;
        this.isHidden = isHidden;
    }
}
