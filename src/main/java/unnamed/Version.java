/*
 * Immutable major.minor.patch version with field-wise value equality and a dotted string form.
 */
package unnamed;

public final class Version {
    public static final Version MAX = new Version(256, 256, 256);
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Version)) {
            return false;
        }
        Version version = (Version) obj;
        if (this.major != version.major) {
            return false;
        }
        if (this.minor != version.minor) {
            return false;
        }
        if (this.patch != version.patch) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines major, then minor, then patch with multiplier 31, over the same three fields
        // that equals compares.
        return Integer.hashCode(this.patch) + (Integer.hashCode(this.major) * 31 + Integer.hashCode(this.minor)) * 31;
    }

    @Override
    public final String toString() {
        int minor = this.minor;
        int patch = this.patch;
        int major = this.major;
        // A zero patch is left out of the text: Version(1, 4, 0) prints "1.4", and Version(1, 4,
        // 2) prints "1.4.2".
        if (patch == 0) {
            return major + "." + minor;
        }
        return major + "." + minor + "." + patch;
    }
}
