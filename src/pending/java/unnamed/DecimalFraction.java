/*
 * Fixed-point decimal stored as an int mantissa with a count of fractional digits, so mantissa 125
 * with 2 digits means 1.25. Comparison and equality first rescale both values to the larger digit
 * count.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DecimalFraction implements Comparable {
    public final int digits;
    public final int mantissa;

    public DecimalFraction(int mantissa, int digits) {
        this.mantissa = mantissa;
        this.digits = digits;
        // The fields are assigned before this check, but a negative digit count still makes
        // construction fail.
        if (digits < 0) {
            TransferCurve.throwIllegalArgument(BookmarkAdder.concatWithInt(digits, "Digits must be non-negative, but was "));
            throw null;
        }
    }

    public final int rescale(int i) {
        int[] powers = PowersOfTen.TABLE;
        int i2 = this.digits;
        if (i == i2) {
            return this.mantissa;
        }
        // Raising the digit count multiplies and lowering it divides, truncating toward zero. For
        // example, 1.25 rescaled to 3 digits gives 1250, and to 1 digit gives 12.
        if (i > i2) {
            return this.mantissa * powers[i - i2];
        }
        return this.mantissa / powers[i2 - i];
    }

    @Override
    public final int compareTo(Object obj) {
        DecimalFraction other = (DecimalFraction) obj;
        other.getClass();
        int maxDigits = Math.max(this.digits, other.digits);
        return Intrinsics.compare(rescale(maxDigits), other.rescale(maxDigits));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DecimalFraction) {
            DecimalFraction other = (DecimalFraction) obj;
            int maxDigits = Math.max(this.digits, other.digits);
            if (Intrinsics.compare(rescale(maxDigits), other.rescale(maxDigits)) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every hash request is rejected, so instances cannot act as keys in hash-based
        // collections.
        throw new UnsupportedOperationException("DecimalFraction is not supposed to be used as a hash key");
    }

    @Override
    public final String toString() {
        int i = PowersOfTen.TABLE[this.digits];
        int i2 = this.mantissa;
        // Adding the power of ten keeps leading zeros; the leading "1" is then removed
        String padded = String.valueOf(i + (i2 % i));
        padded.getClass();
        // With digits 2 and mantissa 105, the integer part is 105 / 100 = 1 and padded is "105"
        // from 100 + 5, so the result is "1.05".
        return (i2 / i) + "." + StringUtils.removePrefix(padded, "1");
    }
}
