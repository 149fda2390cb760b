package unnamed;

/**
 * The cover picker's folder list (ReaderPagesKt.PageChooser) of the folder at path, shown under
 * title: a book that holds sub-folders or archives (ActionRunnable2 kind 0), or one of its
 * sub-folders (ErrorAction kind 0). Identified by path and title together like PageRef.
 */
public final class DirectPageRef extends NavTarget {
    public final String path;
    public final String title;

    public DirectPageRef(String path, String title) {
        super();
        path.getClass();
        title.getClass();
        this.path = path;
        this.title = title;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectPageRef)) {
            return false;
        }
        DirectPageRef other = (DirectPageRef) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, other.path) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, other.title);
    }

    @Override
    public int hashCode() {
        return this.title.hashCode() + (this.path.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "DirectPages(path=" + this.path + ", title=" + this.title + ")";
    }
}
