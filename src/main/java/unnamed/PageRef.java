/*
 * Immutable navigation target made of a non-null path and title, with value equality over both.
 */
package unnamed;

public final class PageRef extends NavTarget {
    public final String path;
    public final String title;

    public PageRef(String str, String str2) {
        super();
        // getClass() throws on null, so a null path or title is rejected here.
        str.getClass();
        str2.getClass();
        this.path = str;
        this.title = str2;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRef)) {
            return false;
        }
        PageRef pageRef = (PageRef) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, pageRef.path) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, pageRef.title);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the same two fields that equals compares, weighting path by 31; e.g. a path
        // hash of 2 and a title hash of 5 give 67.
        return this.title.hashCode() + (this.path.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        return "Pages(path=" + this.path + ", title=" + this.title + ")";
    }
}
