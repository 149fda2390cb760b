/*
 * Immutable value holder for one book's reading position: id, title, cover and chapter paths, page
 * counters, a timestamp and a completed flag. equals, hashCode and toString all cover the same
 * eight fields. Two instances built from the same values therefore compare equal and produce the
 * same hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FrameData {
    public final long bookId;
    public final String title;
    public final String coverPath;
    public final String chPath;
    public final int lastPage;
    public final int totalPages;
    public final long updatedAt;
    public final boolean completed;

    public FrameData(long bookId, String title, String coverPath, String chPath, int lastPage, int totalPages, long updatedAt, boolean completed) {
        this.bookId = bookId;
        this.title = title;
        this.coverPath = coverPath;
        this.chPath = chPath;
        this.lastPage = lastPage;
        this.totalPages = totalPages;
        this.updatedAt = updatedAt;
        this.completed = completed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrameData)) {
            return false;
        }
        FrameData frameData = (FrameData) obj;
        // title, coverPath and chPath are compared with Intrinsics.areEqual. Primitive fields are
        // compared directly.
        if (this.bookId != frameData.bookId || !Intrinsics.areEqual(this.title, frameData.title) || !Intrinsics.areEqual(this.coverPath, frameData.coverPath) || !Intrinsics.areEqual(this.chPath, frameData.chPath) || this.lastPage != frameData.lastPage || this.totalPages != frameData.totalPages || this.updatedAt != frameData.updatedAt || this.completed != frameData.completed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with a multiply-by-31 chain, and title and coverPath add 0 when
        // null. For bookId 1 and a null title, result is 31 after this line and (31 + 0) * 31 =
        // 961 after the next.
        int result = Long.hashCode(this.bookId) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = (result + (this.coverPath != null ? this.coverPath.hashCode() : 0)) * 31;
        result = (result + this.chPath.hashCode()) * 31;
        result = (result + Integer.hashCode(this.lastPage)) * 31;
        result = (result + Integer.hashCode(this.totalPages)) * 31;
        result = (result + Long.hashCode(this.updatedAt)) * 31;
        // The boolean hash is added last, with no further multiply.
        return Boolean.hashCode(this.completed) + result;
    }

    @Override
    public String toString() {
        // The printed prefix is HistorySession rather than the class name, so log output shows
        // that label.
        StringBuilder sb = new StringBuilder("HistorySession(bookId=");
        sb.append(this.bookId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", coverPath=");
        sb.append(this.coverPath);
        sb.append(", chPath=");
        sb.append(this.chPath);
        sb.append(", lastPage=");
        sb.append(this.lastPage);
        sb.append(", totalPages=");
        sb.append(this.totalPages);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", completed=");
        sb.append(this.completed);
        sb.append(")");
        return sb.toString();
    }
}
