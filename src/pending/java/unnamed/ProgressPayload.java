/*
 * Holds the five lists of a progress record: reading progress, reading history, bookmarks,
 * manga-books aggregate and solo flags. It has value equality, hashing and a readable string. One
 * constructor takes a bitmask of the fields that were seen and puts an empty list in place of each
 * missing one. The other constructor takes all five lists directly. A static array supplies one
 * serializer holder per field, in field order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

@SerializableModel
public final class ProgressPayload {
    public static final ProgressPayloadCompanion Companion = new ProgressPayloadCompanion();

    public final List readingProgress;
    public final List readingHistory;
    public final List bookmarks;
    public final List mangaBooksAggregate;
    public final List soloFlags;

    /**
     * Element i belongs to the i-th list field. Each entry wraps its own factory, distinguished by
     * the byte passed to it, through CoreFunctions.lazy.
     */
    public static final ValueState[] $childSerializers;

    static {
        LazyServiceFactory factory = new LazyServiceFactory((byte) 21);
        LazyMode publication = LazyMode.PUBLICATION;
        LazyServiceFactory factory1 = new LazyServiceFactory((byte) 22);
        LazyServiceFactory factory2 = new LazyServiceFactory((byte) 23);
        LazyServiceFactory factory3 = new LazyServiceFactory((byte) 24);
        LazyServiceFactory factory4 = new LazyServiceFactory((byte) 25);

        $childSerializers = new ValueState[]{
            CoreFunctions.lazy(publication, factory),
            CoreFunctions.lazy(publication, factory1),
            CoreFunctions.lazy(publication, factory2),
            CoreFunctions.lazy(publication, factory3),
            CoreFunctions.lazy(publication, factory4)
        };
    }

    // Fields whose bit is not set in seenPresentBits fall back to an empty list.
    public ProgressPayload(int seenPresentBits, List readingProgress, List readingHistory,
    List bookmarks, List mangaBooksAggregate, List soloFlags) {
        // Bit values follow field order: 1, 2, 4, 8, 16. For example, seenPresentBits = 5 (1 | 4)
        // keeps readingProgress and bookmarks and gives the other three the empty list, whatever
        // was passed for them.
        if ((seenPresentBits & 1) == 0) {
            this.readingProgress = EmptyList.INSTANCE;
        } else {
            this.readingProgress = readingProgress;
        }
        if ((seenPresentBits & 2) == 0) {
            this.readingHistory = EmptyList.INSTANCE;
        } else {
            this.readingHistory = readingHistory;
        }
        if ((seenPresentBits & 4) == 0) {
            this.bookmarks = EmptyList.INSTANCE;
        } else {
            this.bookmarks = bookmarks;
        }
        if ((seenPresentBits & 8) == 0) {
            this.mangaBooksAggregate = EmptyList.INSTANCE;
        } else {
            this.mangaBooksAggregate = mangaBooksAggregate;
        }
        if ((seenPresentBits & 16) == 0) {
            this.soloFlags = EmptyList.INSTANCE;
        } else {
            this.soloFlags = soloFlags;
        }
    }

    /**
     * Used when all five lists are already built, so no presence mask is involved.
     */
    public ProgressPayload(List readingProgress, List readingHistory,
    List bookmarks, List mangaBooksAggregate, ArrayList soloFlags) {
        // getClass throws a NullPointerException for a null list, so the first four arguments must
        // be non-null.
        readingProgress.getClass();
        readingHistory.getClass();
        bookmarks.getClass();
        mangaBooksAggregate.getClass();
        this.readingProgress = readingProgress;
        this.readingHistory = readingHistory;
        this.bookmarks = bookmarks;
        this.mangaBooksAggregate = mangaBooksAggregate;
        this.soloFlags = soloFlags;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgressPayload)) return false;
        ProgressPayload that = (ProgressPayload) other;

        // Intrinsics.areEqual tolerates nulls and otherwise uses List.equals, so two payloads
        // match when every list holds equal elements in the same order.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.readingProgress, that.readingProgress)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.readingHistory, that.readingHistory)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.bookmarks, that.bookmarks)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.mangaBooksAggregate, that.mangaBooksAggregate)) return false;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.soloFlags, that.soloFlags)) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Each earlier list is folded in with multiplier 31 through HttpRequests.mixHash, and
        // soloFlags is added last, so the result depends on field order. Every field must be
        // non-null here.
        int hash = 31 * this.readingProgress.hashCode();
        hash = HttpRequests.mixHash(this.readingHistory, hash, 31);
        hash = HttpRequests.mixHash(this.bookmarks, hash, 31);
        hash = HttpRequests.mixHash(this.mangaBooksAggregate, hash, 31);
        hash = this.soloFlags.hashCode() + hash;
        return hash;
    }

    @Override
    public final String toString() {
        // Lists print through their own toString, giving one ProgressPayload(field=value, ...)
        // line.
        StringBuilder sb = new StringBuilder();
        sb.append("ProgressPayload(readingProgress=");
        sb.append(this.readingProgress);
        sb.append(", readingHistory=");
        sb.append(this.readingHistory);
        sb.append(", bookmarks=");
        sb.append(this.bookmarks);
        sb.append(", mangaBooksAggregate=");
        sb.append(this.mangaBooksAggregate);
        sb.append(", soloFlags=");
        sb.append(this.soloFlags);
        sb.append(')');
        return sb.toString();
    }
}
