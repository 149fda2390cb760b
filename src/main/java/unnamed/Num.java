/*
 * Holds a whole number with an optional decimal part and gives it value equality, hashing and a
 * total ordering, so instances can be sorted or used as hash keys. compareTo casts its argument
 * and hands off to compareWith, which does the actual ordering.
 */
package unnamed;

public final class Num implements Comparable {
    public final int whole;
    public final Integer dec;

    public Num(int i3, Integer num) {
        this.whole = i3;
        this.dec = num;
    }

    // Orders by whole part, then by decimal part with a missing one sorting first.
    public final int compareWith(Num num) {
        // Throws NullPointerException on a null argument before any comparison is made.
        num.getClass();
        int iCompareInts = kotlin.jvm.internal.Intrinsics.compare(this.whole, num.whole);
        if (iCompareInts != 0) {
            return iCompareInts;
        }
        Integer num2 = this.dec;
        // A missing decimal counts as -1, so Num(3, null) sorts before Num(3, 0), and Num(3, 0)
        // sorts before Num(3, 5).
        int iIntValue = num2 != null ? num2.intValue() : -1;
        Integer num3 = num.dec;
        return kotlin.jvm.internal.Intrinsics.compare(iIntValue, num3 != null ? num3.intValue() : -1);
    }

    @Override
    public final int compareTo(Object obj) {
        // Throws ClassCastException when obj is not a Num.
        return compareWith((Num) obj);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Num)) {
            return false;
        }
        Num num = (Num) obj;
        if (this.whole != num.whole) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.dec, num.dec);
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination; a null decimal adds 0, so Num(2, null) hashes
        // the same as 62.
        int iHashCode = Integer.hashCode(this.whole) * 31;
        Integer num = this.dec;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "Num(whole=" + this.whole + ", dec=" + this.dec + ")";
    }
}
