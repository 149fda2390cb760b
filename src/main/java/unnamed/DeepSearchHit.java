/*
 * Immutable result record for one search hit. It holds a book id and title, a jump path, a
 * relative path, and whether the hit is a directory. Two hits are equal only when all five fields
 * match. The hash and the text form are both built from the same five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DeepSearchHit {
    public final long bookId;
    public final String bookTitle;
    public final boolean isDir;
    public final String jumpPath;
    public final String relPath;

    public DeepSearchHit(long bookId, String bookTitle, String jumpPath, String relPath, boolean isDir) {
        this.bookId = bookId;
        this.bookTitle = bookTitle;
        this.jumpPath = jumpPath;
        this.relPath = relPath;
        this.isDir = isDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeepSearchHit)) {
            return false;
        }
        DeepSearchHit deepSearchHit = (DeepSearchHit) obj;
        // Strings are compared through Intrinsics.areEqual, so two null titles or paths count as
        // equal here.
        return this.bookId == deepSearchHit.bookId && Intrinsics.areEqual(this.bookTitle, deepSearchHit.bookTitle) && Intrinsics.areEqual(this.jumpPath, deepSearchHit.jumpPath) && Intrinsics.areEqual(this.relPath, deepSearchHit.relPath) && this.isDir == deepSearchHit.isDir;
    }

    @Override
    public final int hashCode() {
        // Folds ((bookId*31 + title)*31 + jumpPath)*31 + relPath, multiplies by 31 once more, then
        // adds isDir's hash as the last term.
        return Boolean.hashCode(this.isDir) + (((Long.hashCode(this.bookId) * 31 + this.bookTitle.hashCode()) * 31 + this.jumpPath.hashCode()) * 31 + this.relPath.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DeepSearchHit(bookId=").append(this.bookId).append(", bookTitle=").append(this.bookTitle);
        sb.append(", jumpPath=").append(this.jumpPath).append(", relPath=").append(this.relPath);
        sb.append(", isDir=");
        sb.append(this.isDir);
        sb.append(")");
        return sb.toString();
    }
}
