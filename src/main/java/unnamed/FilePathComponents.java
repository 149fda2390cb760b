/*
 * Value holder pairing a root file with the list of path segments under it; equality, hashing and
 * text are all built from both fields, and two instances are equal only when roots match and the
 * segment lists match element by element.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class FilePathComponents {
    public final File root;
    public final List segments;

    public FilePathComponents(File file, List list) {
        this.root = file;
        this.segments = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilePathComponents)) {
            return false;
        }
        FilePathComponents filePathComponents = (FilePathComponents) obj;
        return this.root.equals(filePathComponents.root) && this.segments.equals(filePathComponents.segments);
    }

    public final int hashCode() {
        // Computes root * 31 + segments, consistent with equals: equal roots and equal segment
        // lists always give equal hashes.
        return this.segments.hashCode() + (this.root.hashCode() * 31);
    }

    public final String toString() {
        return "FilePathComponents(root=" + this.root + ", segments=" + this.segments + ")";
    }
}
