/*
 * Keeps a growable list of primitive longs: values is the backing array, and size counts its
 * leading slots in use. Slots at and past size are ignored. Both fields are public, and equals,
 * hashCode and toString read values up to size - 1, so a caller that writes them must keep size
 * within values.length.
 */
package unnamed;

import java.util.Arrays;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class LongList {
    public long[] values;
    public int size;

    /**
     * A capacity of 0 reuses LongArrays.empty instead of allocating. A negative capacity makes new
     * long[] throw NegativeArraySizeException.
     */
    public LongList(int i) {
        long[] jArr;
        if (i == 0) {
            jArr = LongArrays.empty;
        } else {
            jArr = new long[i];
        }
        this.values = jArr;
    }

    public final void add(long j) {
        long[] jArr;
        // Grows only when the array is one slot short, to the larger of size + 1 and 1.5 times the
        // old length: length 4 holding 4 values becomes max(5, 6) = 6, and length 0 becomes max(1,
        // 0) = 1.
        int i = this.size + 1;
        long[] jArr2 = this.values;
        if (jArr2.length < i) {
            jArr = Arrays.copyOf(jArr2, Math.max(i, (jArr2.length * 3) / 2));
            this.values = jArr;
        } else {
            jArr = jArr2;
        }
        jArr[this.size] = j;
        this.size++;
    }

    @Override
    public final boolean equals(Object obj) {
        // Lists are equal when their sizes match and their first size values match pairwise. Spare
        // capacity is not compared, so two lists with different array lengths can be equal.
        if ((obj instanceof LongList) && ((LongList) obj).size == this.size) {
            long[] jArr = this.values;
            long[] jArr2 = ((LongList) obj).values;
            // For size 0 the range runs from 0 to -1, so first > last and the empty case returns
            // true before any element is read.
            IntRange until = RangesKt.until(0, this.size);
            int i = until.getFirst();
            int i2 = until.getLast();
            if (i > i2) {
                return true;
            }
            while (jArr[i] == jArr2[i]) {
                if (i == i2) {
                    return true;
                }
                i++;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long[] jArr = this.values;
        int i = this.size;
        int hash = 0;
        for (int i2 = 0; i2 < i; i2++) {
            // Sums Long.hashCode(v) * 31 over the values in use, and int overflow wraps. For
            // example, [1, 2] gives 31 + 62 = 93, the same as [2, 1].
            hash += Long.hashCode(jArr[i2]) * 31;
        }
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        long[] jArr = this.values;
        int i = this.size;
        int i2 = 0;
        // Writes the values in use, comma-separated inside brackets: 1 and 2 give "[1, 2]", and
        // size 0 gives "[]".
        while (true) {
            if (i2 >= i) {
                sb.append(']');
                break;
            } else if (i2 == -1) {
                sb.append((CharSequence) "...");
                break;
            } else {
                long j2 = jArr[i2];
                if (i2 != 0) {
                    sb.append((CharSequence) ", ");
                }
                sb.append(j2);
                i2++;
            }
        }
        return sb.toString();
    }
}
