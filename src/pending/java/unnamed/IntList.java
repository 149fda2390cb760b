/*
 * A growable list of primitive ints. Only the first size slots of elements are in use, and the
 * rest is spare capacity. get, set and removeAt check indexes against size rather than the array
 * length, and report errors through TransferCurve helpers.
 */
package unnamed;

import kotlin.ranges.IntProgression;

import java.util.Arrays;

public final class IntList
{
    public int size;
    public int[] elements;

    public IntList(final int n) {
        int[] elements;
        if (n == 0) {
            // A capacity of 0 uses the shared IntArrays.EMPTY array instead of allocating; the
            // first add goes through ensureCapacity, which copies into a new array when the
            // current one is too short.
            elements = IntArrays.EMPTY;
        }
        else {
            elements = new int[n];
        }
        this.elements = elements;
    }

    public final void add(final int n) {
        this.ensureCapacity(this.size + 1);
        this.elements[this.size++] = n;
    }

    public final void ensureCapacity(final int n) {
        final int[] elements = this.elements;
        if (elements.length < n) {
            // Grows by half again or to the required count, whichever is larger. For example,
            // length 16 needing 17 grows to max(17, 24) = 24, and length 1 needing 2 grows to
            // max(2, 1) = 2.
            this.elements = Arrays.copyOf(elements, Math.max(n, elements.length * 3 / 2));
        }
    }

    public final int get(final int n) {
        if (n >= 0 && n < this.size) {
            return this.elements[n];
        }
        TransferCurve.throwIndexError("Index must be between 0 and size");
        return 0;
    }

    public final int last() {
        final int size = this.size;
        if (size != 0) {
            return this.elements[size - 1];
        }
        TransferCurve.throwNoSuchElement("IntList is empty.");
        return 0;
    }

    public final void removeAt(final int n) {
        if (n >= 0) {
            final int size = this.size;
            if (n < size) {
                final int[] elements = this.elements;
                // Shifts the elements after n down by one. Removing the last element only lowers
                // size, which leaves its old value in the spare slot.
                if (n != size - 1) {
                    BuildersKt2.copyInto(n, n + 1, elements, elements, size);
                }
                --this.size;
                return;
            }
        }
        TransferCurve.throwIndexError("Index must be between 0 and size");
    }

    @Override
    public final boolean equals(final Object o) {
        // Sizes must match; capacity and slots past size are ignored. The loop stops false at the
        // first mismatch, and an empty range, where first exceeds last, counts as equal.
        if (o instanceof IntList && ((IntList)o).size == this.size) {
            final int[] elements = this.elements;
            final int[] elements2 = ((IntList)o).elements;
            final IntProgression range = RangeUtils.createOpenRange(0, this.size);
            int first = range.first;
            final int last = range.last;
            if (first <= last) {
                while (elements[first] == elements2[first]) {
                    if (first == last) {
                        return true;
                    }
                    ++first;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public final void set(final int n, final int n2) {
        if (n >= 0 && n < this.size) {
            this.elements[n] = n2;
            return;
        }
        TransferCurve.throwIndexError("Index must be between 0 and size");
    }

    @Override
    public final int hashCode() {
        final int[] elements = this.elements;
        final int size = this.size;
        int n = 0;
        for (int i = 0; i < size; ++i) {
            // Sums each element times 31, so order does not affect the hash: [1, 2] and [2, 1]
            // both give 93.
            n += Integer.hashCode(elements[i]) * 31;
        }
        return n;
    }

    @Override
    public final String toString() {
        // Produces text such as [1, 2, 3], and [] for an empty list.
        final StringBuilder sb = new StringBuilder("[");
        final int[] elements = this.elements;
        final int size = this.size;
        int i = 0;
        while (i < size) {
            final int n = elements[i];
            if (i == -1) {
                sb.append((CharSequence)"...");
                return sb.toString();
            }
            if (i != 0) {
                sb.append((CharSequence)", ");
            }
            sb.append(n);
            ++i;
        }
        sb.append((CharSequence)"]");
        return sb.toString();
    }

    public IntList() {
        // The default capacity of 16 lets up to 16 adds run before the array grows.
        this(16);
    }
}
