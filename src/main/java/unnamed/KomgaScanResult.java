/*
 * Immutable value holding three scan counts, with equality, hashing and text form all based on
 * every count.
 */
package unnamed;

public final class KomgaScanResult {
    public final int inserted;
    public final int skippedEpub;
    public final int removed;

    public KomgaScanResult(int i, int i2, int i3) {
        this.inserted = i;
        this.skippedEpub = i2;
        this.removed = i3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KomgaScanResult)) {
            return false;
        }
        KomgaScanResult komgaScanResult = (KomgaScanResult) other;
        if (this.inserted != komgaScanResult.inserted) {
            return false;
        }
        if (this.skippedEpub != komgaScanResult.skippedEpub) {
            return false;
        }
        return this.removed == komgaScanResult.removed;
    }

    public final int hashCode() {
        // Polynomial hash over the counts in declaration order: for (1, 2, 3) it is (1 * 31 + 2) *
        // 31 + 3 = 1026, since Integer.hashCode returns the int itself.
        return Integer.hashCode(this.removed) + (Integer.hashCode(this.skippedEpub) + Integer.hashCode(this.inserted) * 31) * 31;
    }

    public final String toString() {
        // Gives text such as KomgaScanResult(inserted=1, skippedEpub=2, removed=3).
        StringBuilder sbNewBuilderFromParts = new StringBuilder("KomgaScanResult(inserted=").append(this.inserted).append(", skippedEpub=").append(this.skippedEpub).append(", removed=");
        return sbNewBuilderFromParts.append(this.removed).append(")").toString();
    }
}
