/*
 * Value holder for a cover image path, with equality and hashing based on the path alone and a
 * text form that also reports a fixed dynOn=false flag.
 */
package unnamed;

public final class CoverData {
    public final String path;

    public CoverData(String coverPath) {
        this.path = coverPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CoverData)) {
            return false;
        }
        CoverData coverData = (CoverData) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.path, coverData.path);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(false) is the constant 1237, so a path "a" (hash 97) gives 97 * 31 +
        // 1237 = 4244; only the path can make two values hash differently.
        return Boolean.hashCode(false) + (this.path.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CoverData(path=" + this.path + ", dynOn=false)";
    }
}
