/*
 * Orders Integer indices into a string array by the paths they point to: fewer separators come
 * first, and ties fall back to String.compareTo. Both kind branches compute the same result.
 * Separators are counted again on every comparison, so each call costs time in proportion to both
 * path lengths.
 */
package unnamed;

import java.util.Comparator;

public final class PathDepthComparator implements Comparator {
    public final String[] $paths;
    public final byte kind;

    public PathDepthComparator(String[] strArr, byte kind) {
        this.kind = kind;
        this.$paths = strArr;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i;
        byte kind = this.kind;
        String[] strArr = this.$paths;
        switch (kind) {
            case 0:
                Integer num = (Integer) obj;
                // getClass rejects a null index with NullPointerException, and an index outside
                // the array throws ArrayIndexOutOfBoundsException.
                num.getClass();
                int i2 = 0;
                for (int i3 = 0; i3 < strArr[num.intValue()].length(); i3++) {
                    char charAt = strArr[num.intValue()].charAt(i3);
                    // Slash and backslash both count, so Windows and Unix separators weigh the
                    // same.
                    if (charAt == '/' || charAt == '\\') {
                        i2++;
                    }
                }
                Integer num2 = (Integer) obj2;
                num2.getClass();
                int i4 = 0;
                for (int i5 = 0; i5 < strArr[num2.intValue()].length(); i5++) {
                    char charAt2 = strArr[num2.intValue()].charAt(i5);
                    if (charAt2 == '/' || charAt2 == '\\') {
                        i4++;
                    }
                }
                // Counts are non-negative, so their difference cannot overflow. For example,
                // "a/b/c" against "a/b" gives 2 - 1 = 1, which sorts the shorter path first; "a/c"
                // against "a/b" ties at 1 and falls to compareTo, which returns a positive value.
                if (i2 != i4) {
                    i = i2 - i4;
                } else {
                    i = strArr[num.intValue()].compareTo(strArr[num2.intValue()]);
                }
                return i;
            default:
                Integer num3 = (Integer) obj;
                num3.getClass();
                int i6 = 0;
                for (int i7 = 0; i7 < strArr[num3.intValue()].length(); i7++) {
                    char charAt3 = strArr[num3.intValue()].charAt(i7);
                    if (charAt3 == '/' || charAt3 == '\\') {
                        i6++;
                    }
                }
                Integer num4 = (Integer) obj2;
                num4.getClass();
                int i7 = 0;
                for (int i8 = 0; i8 < strArr[num4.intValue()].length(); i8++) {
                    char charAt4 = strArr[num4.intValue()].charAt(i8);
                    if (charAt4 == '/' || charAt4 == '\\') {
                        i7++;
                    }
                }
                if (i6 != i7) {
                    i7 = i6 - i7;
                } else {
                    i7 = strArr[num3.intValue()].compareTo(strArr[num4.intValue()]);
                }
                return i7;
        }
    }
}
