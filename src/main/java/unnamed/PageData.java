package unnamed;

/**
 * Image-loader data for one page of a book: the book's path and the page index. Its text form is
 * the memory-cache key.
 */
public final class PageData {
    public final String path;
    public final int index;

    public PageData(String path, int index) {
        this.path = path;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageData)) {
            return false;
        }
        PageData pageData = (PageData) obj;
        return this.index == pageData.index && kotlin.jvm.internal.Intrinsics.areEqual(this.path, pageData.path);
    }

    @Override
    public final int hashCode() {
        return this.path.hashCode() * 31 + this.index;
    }

    @Override
    public final String toString() {
        return "PageData(path=" + this.path + ", index=" + this.index + ")";
    }
}
