/*
 * Map from long keys to objects, kept in two parallel arrays sorted by key and searched by binary
 * search. delete does not shift entries: it stores the shared CacheFiles.DELETED sentinel and sets
 * garbage. size(), keyAt, valueAt and a put into full arrays later compact the arrays and keep key
 * order. Capacities are chosen so that 8 bytes per slot fill a power of two minus 12, and
 * index-based access counts only live entries once compaction has run.
 */
package unnamed;

import java.util.Arrays;

public final class LongSparseArray implements Cloneable {
    /**
     * True when a DELETED marker may sit within the first size slots; cleared by compaction and by
     * clear. A put that reuses a deleted slot leaves it set.
     */
    public boolean garbage;
    public long[] keys;
    /**
     * Count of used slots, DELETED ones included until compaction runs; size() returns the
     * compacted count.
     */
    public int size;
    public Object[] values;

    /**
     * The marker argument is ignored; this delegates with 10, which gives capacity 14 because 80
     * bytes round up to 116 and 116 / 8 = 14.
     */
    public LongSparseArray(Object marker) {
        this(10);
    }

    public final void clear() {
        // Nulls only the first size values; the keys and the array capacity are kept.
        int i = this.size;
        Object[] objArr = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final Object get(long j) {
        long[] jArr = this.keys;
        // A negative search result means absent; a slot holding DELETED also yields null, so null
        // comes back both for absent keys and for stored nulls.
        int binarySearchLongs = MangaUiUtils.binarySearchLongs(this.size, j, jArr);
        if (binarySearchLongs >= 0) {
            Object obj = this.values[binarySearchLongs];
            if (obj != CacheFiles.DELETED) {
                return obj;
            }
        }
        return null;
    }

    public final long keyAt(int i) {
        // Out-of-range indexes go to throwIndexError; the 0L return applies only if that call
        // returns normally.
        if (i < 0 || i >= this.size) {
            TransferCurve.throwIndexError(StringUtils.concatIndex(i, "Expected index to be within 0..size()-1, but was "));
            return 0L;
        }
        // Compacts before indexing so i counts live entries only: live pairs slide left over
        // DELETED slots in key order, and vacated value slots are nulled. E.g. keys 1, 2, 3 with 2
        // deleted become 1, 3, and size drops from 3 to 2.
        if (this.garbage) {
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = this.size;
            int i3 = 0;
            for (int i4 = 0; i4 < i2; i4++) {
                Object obj = objArr[i4];
                if (obj != CacheFiles.DELETED) {
                    if (i4 != i3) {
                        jArr[i3] = jArr[i4];
                        objArr[i3] = obj;
                        objArr[i4] = null;
                    }
                    i3++;
                }
            }
            this.garbage = false;
            this.size = i3;
        }
        return this.keys[i];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields shallowly, and the two arrays are then cloned so the copy
        // can change independently; the stored values themselves are shared.
        Object clone = super.clone();
        LongSparseArray longSparseArray = (LongSparseArray) clone;
        longSparseArray.keys = (long[]) this.keys.clone();
        longSparseArray.values = (Object[]) this.values.clone();
        return longSparseArray;
    }

    public final void put(long j, Object obj) {
        Object deleted = CacheFiles.DELETED;
        int binarySearchLongs = MangaUiUtils.binarySearchLongs(this.size, j, this.keys);
        // An existing key is overwritten in place, and a DELETED slot revives this way too.
        if (binarySearchLongs >= 0) {
            this.values[binarySearchLongs] = obj;
            return;
        }
        // ~index gives the insertion point. If that slot holds DELETED, it is reused without
        // shifting because it already lies between the right neighbors; e.g. keys 10, 20, 30 with
        // 20 deleted take 15 into slot 1.
        int i = ~binarySearchLongs;
        int i2 = this.size;
        if (i < i2 && this.values[i] == deleted) {
            this.keys[i] = j;
            this.values[i] = obj;
            return;
        }
        // put compacts first only when the arrays are full and garbage is set, then searches again
        // because positions have moved; this can avoid growing.
        if (this.garbage && i2 >= this.keys.length) {
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i3 = 0;
            for (int i4 = 0; i4 < i2; i4++) {
                Object obj2 = objArr[i4];
                if (obj2 != deleted) {
                    if (i4 != i3) {
                        jArr[i3] = jArr[i4];
                        objArr[i3] = obj2;
                        objArr[i4] = null;
                    }
                    i3++;
                }
            }
            this.garbage = false;
            this.size = i3;
            i = ~MangaUiUtils.binarySearchLongs(i3, j, this.keys);
        }
        int i5 = this.size;
        if (i5 >= this.keys.length) {
            // grow to the next ideal allocation size (8 bytes per entry)
            int byteSize = (i5 + 1) * 8;
            for (int shift = 4; shift < 32; shift++) {
                // E.g. size 14 needs (14 + 1) * 8 = 120 bytes; 116 is too small and 244 fits, so
                // the new capacity is 244 / 8 = 30.
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            // Arrays.copyOf pads new key slots with 0 and new value slots with null.
            int newCapacity = byteSize / 8;
            this.keys = Arrays.copyOf(this.keys, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
        int i6 = this.size;
        // Makes room at i by moving the later entries one slot right (destination i + 1); skipped
        // when inserting at the end.
        if (i6 - i != 0) {
            long[] jArr2 = this.keys;
            int i7 = i + 1;
            BuildersKt2.copyLongs(jArr2, jArr2, i7, i, i6);
            Object[] objArr2 = this.values;
            BuildersKt2.copyObjects(objArr2, objArr2, i7, i, this.size);
        }
        this.keys[i] = j;
        this.values[i] = obj;
        this.size++;
    }

    /**
     * Marks the value DELETED instead of removing it, so a later put can reuse the slot; deleting
     * an absent or already deleted key changes nothing.
     */
    public final void delete(long j) {
        int binarySearchLongs = MangaUiUtils.binarySearchLongs(this.size, j, this.keys);
        if (binarySearchLongs >= 0) {
            Object[] objArr = this.values;
            Object obj = objArr[binarySearchLongs];
            Object obj2 = CacheFiles.DELETED;
            if (obj != obj2) {
                objArr[binarySearchLongs] = obj2;
                this.garbage = true;
            }
        }
    }

    public final int size() {
        // Runs the same compaction as keyAt, so even a size query can rearrange the arrays.
        if (this.garbage) {
            int i = this.size;
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = 0;
            for (int i3 = 0; i3 < i; i3++) {
                Object obj = objArr[i3];
                if (obj != CacheFiles.DELETED) {
                    if (i3 != i2) {
                        jArr[i2] = jArr[i3];
                        objArr[i2] = obj;
                        objArr[i3] = null;
                    }
                    i2++;
                }
            }
            this.garbage = false;
            this.size = i2;
        }
        return this.size;
    }

    /**
     * Checks the index against the raw size and compacts as keyAt does; after compaction the
     * returned value is never DELETED.
     */
    public final Object valueAt(int i) {
        if (i < 0 || i >= this.size) {
            TransferCurve.throwIndexError(StringUtils.concatIndex(i, "Expected index to be within 0..size()-1, but was "));
            return null;
        }
        if (this.garbage) {
            long[] jArr = this.keys;
            Object[] objArr = this.values;
            int i2 = this.size;
            int i3 = 0;
            for (int i4 = 0; i4 < i2; i4++) {
                Object obj = objArr[i4];
                if (obj != CacheFiles.DELETED) {
                    if (i4 != i3) {
                        jArr[i3] = jArr[i4];
                        objArr[i3] = obj;
                        objArr[i4] = null;
                    }
                    i3++;
                }
            }
            this.garbage = false;
            this.size = i3;
        }
        return this.values[i];
    }

    @Override
    public final String toString() {
        // size() compacts first, so the loop sees only live entries; the builder reserves 28
        // characters per entry.
        if (size() <= 0) {
            return "{}";
        }
        int i = this.size;
        StringBuilder sb = new StringBuilder(i * 28);
        sb.append('{');
        int i2 = this.size;
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i3));
            sb.append('=');
            Object valueAt = valueAt(i3);
            // A value that is this map prints as (this Map), which keeps toString from recursing
            // into itself.
            if (valueAt != this) {
                sb.append(valueAt);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    public LongSparseArray(int i) {
        // Zero capacity uses the empty arrays; the first put then grows them to 2 slots, since 8
        // bytes round up to 20 and 20 / 8 = 2.
        if (i == 0) {
            this.keys = MangaUiUtils.emptyLongArray;
            this.values = MangaUiUtils.emptyObjectArray;
        } else {
            // round up to the next ideal allocation size (8 bytes per entry)
            int byteSize = i * 8;
            for (int shift = 4; shift < 32; shift++) {
                int candidate = (1 << shift) - 12;
                if (byteSize <= candidate) {
                    byteSize = candidate;
                    break;
                }
            }
            int capacity = byteSize / 8;
            this.keys = new long[capacity];
            this.values = new Object[capacity];
        }
    }
}
