/*
 * Open-addressing set of long values that keeps one control byte per slot, packed eight to a long,
 * beside a parallel array of values. A byte with its high bit clear marks a filled slot and holds
 * the low 7 bits of the value's hash, so lookups screen eight slots at once with bit tricks before
 * comparing values. allocate sizes both arrays and the growth budget. contains and findFirstEmpty
 * walk groups of eight with growing offsets, while equals, hashCode and toString scan every filled
 * slot.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashSet {
    /**
     * Control bytes, eight per long; the array carries extra bytes past the last slot so that
     * eight bytes can be read starting at any slot index.
     */
    public long[] controlBytes = HashTables.EMPTY_GROUP;
    /**
     * The value array has this many entries, and the control byte at this index is the sentinel.
     */
    public int capacityMask;
    public int size;
    /**
     * How many more values fit before the load limit; recomputed from the capacity and current
     * size on each allocate.
     */
    public int growthLeft;
    public long[] slots = LongArrays.empty;

    public LongHashSet(int initialCapacity) {
        if (initialCapacity < 0) {
            TransferCurve.throwIllegalArgumentMessage("Capacity must be a positive value.");
            throw null;
        }
        // A requested capacity of 0 gives a mask of 0 and the shared empty group; a negative one
        // throws before any array is made.
        allocate(HashTables.unloadedCapacity(initialCapacity));
    }

    public final void allocate(int capacity) {
        // Capacities are raised to at least 7. Example: a mask of 7 gives (7 + 15 & ~7) >> 3 = 2
        // longs, which is 16 control bytes for 7 slots plus the sentinel and trailing bytes, each
        // starting as 0x80.
        int contentMask = capacity > 0 ? Math.max(7, HashTables.normalizeCapacity(capacity)) : 0;
        this.capacityMask = contentMask;
        long[] groups;
        if (contentMask == 0) {
            groups = HashTables.EMPTY_GROUP;
        } else {
            int arraySize = (contentMask + 15 & ~7) >> 3;
            groups = new long[arraySize];
            Arrays.fill(groups, 0, arraySize, -9187201950435737472L);
        }
        this.controlBytes = groups;
        // marks the sentinel byte after the last slot
        int lastIndex = contentMask >> 3;
        long group = groups[lastIndex];
        // For a mask of 7, lastIndex is 0 and 255 is shifted by 56 bits, so byte 7 of the first
        // long becomes 0xFF.
        long mask = 255L << ((contentMask & 7) << 3);
        groups[lastIndex] = group & ~mask | mask;
        this.growthLeft = HashTables.loadedCapacity(this.capacityMask) - this.size;
        this.slots = new long[contentMask];
    }

    /**
     * Returns the first slot at or after the start whose control byte has the high bit set and the
     * lowest bit clear; the 0xFF sentinel never qualifies.
     */
    public final int findFirstEmpty(int initialIndex) {
        int mask = this.capacityMask;
        int index = initialIndex & mask;
        int probeOffset = 0;
        while (true) {
            long[] groups = this.controlBytes;
            int bucketStart = index >> 3;
            int bucketShift = (index & 7) << 3;
            // Reads eight bytes starting at index, even across two longs. Example: index 10 takes
            // the high six bytes of long 1 and the low two bytes of long 2. When the shift is 0
            // the mask term is 0, because Java would treat a 64-bit shift as no shift.
            long controlBuffer = ((groups[bucketStart + 1] << (64 - bucketShift)) & (-(long) bucketShift >> 63)) | (groups[bucketStart] >>> bucketShift);
            long emptyMask = controlBuffer & (~controlBuffer << 7) & 0x8080808080808080L;
            if (emptyMask != 0L) {
                return index + (Long.numberOfTrailingZeros(emptyMask) >> 3) & mask;
            }
            probeOffset += 8;
            // The offset grows by 8 each round, so successive groups start 8, 16, 24 and so on
            // beyond the last one, wrapping with the mask.
            index = index + probeOffset & mask;
        }
    }

    /**
     * The hash is multiplied and folded, then split: the low 7 bits become the tag kept in control
     * bytes, and the bits above pick the start slot.
     */
    public final boolean contains(long elements) {
        int hash = Long.hashCode(elements) * -862048943;
        int spread = hash ^ hash << 16;
        int compare = spread & 0x7f;
        int mask = this.capacityMask;
        int index = spread >>> 7 & mask;
        int probeOffset = 0;
        while (true) {
            long[] groups = this.controlBytes;
            int bucketStart = index >> 3;
            int bucketShift = (index & 7) << 3;
            long buffer = ((groups[bucketStart + 1] << (64 - bucketShift)) & (-(long) bucketShift >> 63)) | (groups[bucketStart] >>> bucketShift);
            // The tag is copied into all eight bytes and XORed with the group, so a matching byte
            // becomes zero, and the next line flags zero bytes. A flag can also land on a byte
            // next to a match, which the exact value comparison below filters out.
            long matched = compare * 72340172838076673L ^ buffer;
            long maskEq = ~matched & (matched - 72340172838076673L) & 0x8080808080808080L;
            while (maskEq != 0L) {
                int slot = (Long.numberOfTrailingZeros(maskEq) >> 3) + index & mask;
                if (this.slots[slot] == elements) {
                    return true;
                }
                maskEq &= maskEq - 1L;
            }
            // an empty slot in this group ends the probe sequence
            if ((buffer & (~buffer << 6) & 0x8080808080808080L) != 0L) {
                return false;
            }
            probeOffset += 8;
            index = index + probeOffset & mask;
        }
    }

    /**
     * Sets are equal when sizes match and each filled slot of this set is contained in the other;
     * capacity and slot layout may differ.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LongHashSet)) {
            return false;
        }
        LongHashSet other2 = (LongHashSet) other;
        if (other2.size != this.size) {
            return false;
        }
        long[] values = this.slots;
        long[] groups = this.controlBytes;
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = groups[groupIndex];
                // A group is skipped only when all eight bytes have the high bit set and the
                // lowest bit clear.
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    // Each group yields 8 slots except the last, which yields 7 because its final
                    // byte lies past the slots. Example: a mask of 7 has lastGroup 0 and a count
                    // of 7, covering slots 0 to 6.
                    int count = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((0xffL & group) < 128L && !other2.contains(values[(groupIndex << 3) + slot])) {
                            return false;
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastGroup) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    /**
     * Sums Long.hashCode over the members, so the result ignores slot order and agrees with equals
     * for sets holding the same members.
     */
    @Override
    public final int hashCode() {
        long[] values = this.slots;
        long[] groups = this.controlBytes;
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int hash = 0;
            while (true) {
                long group = groups[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((0xffL & group) < 128L) {
                            hash = Long.hashCode(values[(groupIndex << 3) + slot]) + hash;
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        return hash;
                    }
                }
                if (groupIndex == lastGroup) {
                    return hash;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    /**
     * Lists members in slot order, such as [3, 1] when 3 sits in the lower slot; an empty set
     * gives [].
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        long[] values = this.slots;
        long[] groups = this.controlBytes;
        int lastGroup = groups.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int written = 0;
            while (true) {
                long group = groups[groupIndex];
                if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((0xffL & group) < 128L) {
                            long value = values[(groupIndex << 3) + slot];
                            if (written == -1) {
                                sb.append((CharSequence) "...");
                                return sb.toString();
                            }
                            if (written != 0) {
                                sb.append((CharSequence) ", ");
                            }
                            sb.append(value);
                            written++;
                        }
                        group >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        sb.append((CharSequence) "]");
        return sb.toString();
    }
}
