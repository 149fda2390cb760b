/*
 * Keeps a set of distinct ints in an open-addressing table that is probed eight control bytes at a
 * time. Each key's hash splits into h1, the probe start, and a 7-bit tag h2 stored in the slot's
 * control byte, so most mismatches are rejected without reading slots. add, contains and remove
 * share one probe loop that stops at the first group holding an empty byte. remove only marks a
 * slot deleted, and when growthLeft runs out, add either purges deleted marks in place or grows
 * and rehashes. The first seven control bytes are copied past the sentinel so a group read can
 * wrap around the end.
 */
package unnamed;

import java.util.Arrays;

/**
 * Open-addressing hash set of {@code int} keys with one control byte per slot.
 * Control bytes: 0x80 marks an empty slot, 0xFE a deleted slot, 0xFF the sentinel;
 * values below 0x80 hold the low 7 bits of the hash of a stored key.
 */
public final class IntSwissSet {

   public int mask;
   public int size;
   /**
    * Inserts still allowed into empty slots before add must purge or grow; filling a deleted slot
    * or removing a key leaves it unchanged.
    */
   public int growthLeft;
   /**
    * Slot i's control byte is byte i & 7 of word i >> 3, counted from the low end; after the slots
    * come the sentinel byte and the mirrored bytes.
    */
   public long[] control = SwissSizes.EMPTY_CONTROL;
   public int[] slots = EmptyArrays.INTS;

   public IntSwissSet(int capacity) {
      if (capacity < 0) {
         Checks.throwIllegalArgument("Capacity must be a positive value.");
         throw null;
      }
      allocate(SwissSizes.slotCapacity(capacity));
   }

   public final boolean add(int key) {
      int previousSize = this.size;
      // The key is multiplied by an odd constant and the product is folded with its own 16-bit
      // left shift; h1 takes the upper 25 bits for the probe start and h2 the low 7 bits for the
      // tag.
      int mixed = Integer.hashCode(key) * -862048943;
      int hash = mixed ^ mixed << 16;
      int h1 = hash >>> 7;
      int h2 = hash & 0x7f;
      int mask = this.mask;
      int probe = h1 & mask;
      int probeOffset = 0;
      while (true) {
         long[] control = this.control;
         int word = probe >> 3;
         int shift = (probe & 7) << 3;
         long low = control[word] >>> shift;
         // Probe positions need not be multiples of 8, so a group spans two words. -(long) shift
         // >> 63 is all ones when shift > 0 and zero when shift == 0, where a shift by 64 would
         // leave the next word unchanged and OR it in whole. Example: probe 11 gives word 1 and
         // shift 24, so bytes 11..18 are read.
         long group = -(long) shift >> 63 & control[word + 1] << 64 - shift | low;
         long tag = h2;
         // XOR zeroes the bytes equal to the tag, and the subtract-and-mask test sets the high bit
         // of each zero byte; these are only candidates, because different keys can share a tag,
         // so each one is checked against slots.
         long diff = group ^ tag * 72340172838076673L;
         long matches = diff - 72340172838076673L & ~diff & 0x8080808080808080L;
         while (true) {
            int slot;
            if (matches != 0L) {
               // The lowest set bit gives the byte offset in the group, added to probe and wrapped
               // by mask; matches & (matches - 1) then moves to the next candidate.
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
               if (this.slots[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               // no empty slot in this group: keep probing
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  // The test above flags only empty bytes (0x80 has bit 1 clear, 0xFE and 0xFF do
                  // not), so a deleted slot never ends a search, since a key may lie beyond a slot
                  // deleted after it was placed. Offsets grow by 8, 16, 24, and so on.
                  probeOffset += 8;
                  probe = probe + probeOffset & mask;
                  break;
               }
               // The key is absent, so it goes to the first empty or deleted slot on its probe
               // path.
               slot = findEmptySlot(h1);
               // Room has to be made only when growthLeft is 0 and that slot is empty; reusing a
               // deleted slot consumes no growth.
               if (this.growthLeft == 0 && (this.control[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                  int capacity = this.mask;
                  // Purges in place when the table has more than 8 slots and size is at most 25/32
                  // of them, compared as unsigned longs. Example: mask 127 with size 90 gives 2880
                  // <= 3175 and purges, while size 100 gives 3200 > 3175 and grows.
                  if (capacity > 8
                        && Long.compare(this.size * 32L ^ 0x8000000000000000L, capacity * 25L ^ 0x8000000000000000L) <= 0) {
                     // Enough deleted slots: clean them up in place instead of growing
                     long[] ctrl = this.control;
                     int cap = this.mask;
                     int[] keys = this.slots;
                     int groups = cap + 7 >> 3;
                     for (int g = 0; g < groups; g++) {
                        long highBits = ctrl[g] & 0x8080808080808080L;
                        // Per byte, every empty, deleted or sentinel byte becomes empty and every
                        // full byte becomes 0xFE, which here marks a key still to be placed; no
                        // carry crosses bytes, since each byte computes 0x7F + 1 or 0xFF + 0.
                        ctrl[g] = 0xfefefefefefefefeL & ~highBits + (highBits >>> 7);
                     }
                     int last = ArrayExtensions.lastIndex(ctrl);
                     int beforeLast = last - 1;
                     // The pass above also cleared the sentinel at byte mask, the top byte of this
                     // word, so it is restored before word 0 is recopied into the mirror.
                     ctrl[beforeLast] = ctrl[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                     ctrl[last] = ctrl[0];
                     int index = 0;
                     while (index != cap) {
                        int groupIndex = index >> 3;
                        long controlWord = ctrl[groupIndex];
                        int byteShift = (index & 7) << 3;
                        long meta = controlWord >> byteShift & 0xffL;
                        if (meta == 128L || meta != 254L) {
                           index++;
                           continue;
                        }
                        int movedMixed = Integer.hashCode(keys[index]) * -862048943;
                        int movedHash = movedMixed ^ movedMixed << 16;
                        int movedH1 = movedHash >>> 7;
                        int target = findEmptySlot(movedH1);
                        int start = movedH1 & cap;
                        // When the current slot and the target fall in the same probe group
                        // counted from the key's start, the key can already be found where it is
                        // and only gets its tag back.
                        if ((target - start & cap) / 8 == (index - start & cap) / 8) {
                           ctrl[groupIndex] = ~(255L << byteShift) & ctrl[groupIndex] | (long) (movedHash & 0x7f) << byteShift;
                           ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                           index++;
                        } else {
                           int targetGroup = target >> 3;
                           long targetWord = ctrl[targetGroup];
                           int targetShift = (target & 7) << 3;
                           // An empty target takes the key and frees the old slot; otherwise the
                           // target held another unplaced key, which is swapped in, and index--
                           // makes the next pass handle it at this same index.
                           if ((targetWord >> targetShift & 0xffL) == 128L) {
                              ctrl[targetGroup] = targetWord & ~(255L << targetShift) | (long) (movedHash & 0x7f) << targetShift;
                              ctrl[groupIndex] = ctrl[groupIndex] & ~(255L << byteShift) | 128L << byteShift;
                              keys[target] = keys[index];
                              keys[index] = 0;
                           } else {
                              ctrl[targetGroup] = (long) (movedHash & 0x7f) << targetShift | targetWord & ~(255L << targetShift);
                              int swapped = keys[target];
                              keys[target] = keys[index];
                              keys[index] = swapped;
                              index--;
                           }
                           ctrl[ctrl.length - 1] = ctrl[0] & 0xffffffffffffffL | 0x8000000000000000L;
                           index++;
                        }
                     }
                     // Recomputed from size because the purged deleted slots can be filled again.
                     this.growthLeft = SwissSizes.growthLimit(this.mask) - this.size;
                  } else {
                     // Grow and rehash every stored key
                     int newCapacity = SwissSizes.nextCapacity(this.mask);
                     long[] oldControl = this.control;
                     int[] oldSlots = this.slots;
                     int oldCapacity = this.mask;
                     // allocate keeps size, so the new growthLeft already accounts for the keys
                     // copied below.
                     allocate(newCapacity);
                     long[] newControl = this.control;
                     int[] newSlots = this.slots;
                     int newMask = this.mask;
                     for (int i = 0; i < oldCapacity; i++) {
                        // Bytes below 0x80 are full; the keys are distinct, so each is placed by
                        // findEmptySlot without an equality check.
                        if ((oldControl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                           int oldKey = oldSlots[i];
                           int rehashMixed = Integer.hashCode(oldKey) * -862048943;
                           int rehash = rehashMixed ^ rehashMixed << 16;
                           int target = findEmptySlot(rehash >>> 7);
                           int targetGroup = target >> 3;
                           int targetShift = (target & 7) << 3;
                           newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetGroup] = newControl[targetGroup] & ~(255L << targetShift)
                                 | (long) (rehash & 0x7f) << targetShift;
                           newSlots[target] = oldKey;
                        }
                     }
                  }
                  slot = findEmptySlot(h1);
               }
               this.size++;
               int growth = this.growthLeft;
               long[] controlBytes = this.control;
               int slotGroup = slot >> 3;
               long slotWord = controlBytes[slotGroup];
               int slotShift = (slot & 7) << 3;
               this.growthLeft = growth - ((slotWord >> slotShift & 0xffL) == 128L ? 1 : 0);
               int capacityMask = this.mask;
               // The tag also goes to the mirror: (slot - 7 & mask) + (mask & 7) >> 3 names the
               // mirror word for slots 0..6 and the slot's own word otherwise. Example with mask
               // 15: slot 3 gives (12 + 7) >> 3 = 2, the mirror word, and slot 10 gives (3 + 7) >>
               // 3 = 1, its own word.
               controlBytes[(slot - 7 & capacityMask) + (capacityMask & 7) >> 3] = controlBytes[slotGroup] = slotWord & ~(255L << slotShift) | tag << slotShift;
            }
            // When the key was already present, this rewrites the same value and size stays put,
            // so add returns false.
            this.slots[slot] = key;
            return this.size != previousSize;
         }
      }
   }

   public final boolean contains(int key) {
      int mixed = Integer.hashCode(key) * -862048943;
      int hash = mixed ^ mixed << 16;
      int h2 = hash & 0x7f;
      int mask = this.mask;
      int probe = hash >>> 7 & mask;
      int probeOffset = 0;
      while (true) {
         long[] control = this.control;
         int word = probe >> 3;
         int shift = (probe & 7) << 3;
         long low = control[word] >>> shift;
         long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
         long diff = h2 * 72340172838076673L ^ group;
         long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
         while (true) {
            int slot;
            if (matches != 0L) {
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
               if (slots[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeOffset += 8;
                  probe = probe + probeOffset & mask;
                  break;
               }
               slot = -1;
            }
            return slot >= 0;
         }
      }
   }

   /** Returns the first empty or deleted slot on the probe sequence of {@code h1}. */
   public final int findEmptySlot(int h1) {
      int mask = this.mask;
      int probe = h1 & mask;
      int probeOffset = 0;
      while (true) {
         long[] control = this.control;
         int word = probe >> 3;
         int shift = (probe & 7) << 3;
         long low = control[word] >>> shift;
         long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
         // High bit set with bit 0 clear picks empty and deleted bytes but never the sentinel.
         long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
         if (emptyOrDeleted != 0L) {
            return probe + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
         }
         probeOffset += 8;
         probe = probe + probeOffset & mask;
      }
   }

   public final void allocate(int capacity) {
      int max;
      if (capacity > 0) {
         max = Math.max(7, SwissSizes.slotCount(capacity));
      } else {
         max = 0;
      }
      mask = max;
      long[] ctrl;
      if (max == 0) {
         ctrl = SwissSizes.EMPTY_CONTROL;
      } else {
         int words = (max + 15 & ~7) >> 3;
         ctrl = new long[words];
         Arrays.fill(ctrl, 0, words, -9187201950435737472L);
      }
      this.control = ctrl;
      // The sentinel 0xFF sits at byte max, right after the last slot, where neither the empty
      // test nor findEmptySlot accepts it.
      int sentinelWord = max >> 3;
      long wordAtIdx = ctrl[sentinelWord];
      long sentinel = 255L << ((max & 7) << 3);
      ctrl[sentinelWord] = wordAtIdx & ~sentinel | sentinel;
      growthLeft = SwissSizes.growthLimit(mask) - size;
      slots = new int[max];
   }

   /**
    * A found slot is marked deleted rather than empty, so probe paths that pass through it stay
    * intact.
    */
   public final boolean remove(int key) {
      int mixed = Integer.hashCode(key) * -862048943;
      int hash = mixed ^ mixed << 16;
      int h2 = hash & 0x7f;
      int mask = this.mask;
      int probe = hash >>> 7 & mask;
      boolean removed = false;
      int probeOffset = 0;
      while (true) {
         long[] control = this.control;
         int word = probe >> 3;
         int shift = (probe & 7) << 3;
         long low = control[word] >>> shift;
         long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
         long diff = h2 * 72340172838076673L ^ group;
         long matches = ~diff & diff - 72340172838076673L & 0x8080808080808080L;
         while (true) {
            int slot;
            if (matches != 0L) {
               slot = (Long.numberOfTrailingZeros(matches) >> 3) + probe & mask;
               if (slots[slot] != key) {
                  matches &= matches - 1L;
                  continue;
               }
            } else {
               if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                  probeOffset += 8;
                  probe = probe + probeOffset & mask;
                  break;
               }
               slot = -1;
            }
            if (slot >= 0) {
               removed = true;
            }
            if (removed) {
               markDeleted(slot);
            }
            return removed;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof IntSwissSet)) {
         return false;
      }
      IntSwissSet that = (IntSwissSet) other;
      // With equal sizes, finding every key of this set in the other proves the two hold the same
      // keys.
      if (that.size != size) {
         return false;
      }
      int[] slots = this.slots;
      long[] control = this.control;
      int to = control.length - 2;
      if (to >= 0) {
         int ci = 0;
         while (true) {
            long g = control[ci];
            if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
               // Words 0 to length - 2 cover every slot; k is 8 for earlier words and 7 for the
               // last one, because ~(ci - to) >>> 31 is 1 only when ci == to, which leaves out the
               // sentinel byte. Example: length 3 gives to 1, so 8 bytes of word 0 and 7 of word 1
               // are read.
               int k = 8 - (~(ci - to) >>> 31);
               for (int i = 0; i < k; i++) {
                  if ((0xffL & g) < 128L && !that.contains(slots[(ci << 3) + i])) {
                     return false;
                  }
                  g >>= 8;
               }
               if (k != 8) {
                  return true;
               }
            }
            if (ci == to) {
               return true;
            }
            ci++;
         }
      }
      return true;
   }

   /**
    * growthLeft is left alone, so deleted slots keep counting against growth until add purges
    * them.
    */
   public final void markDeleted(int slot) {
      size--;
      long[] control = this.control;
      int mask = this.mask;
      int word = slot >> 3;
      int shift = (slot & 7) << 3;
      control[(slot - 7 & mask) + (mask & 7) >> 3] = control[word] = control[word] & ~(255L << shift) | 254L << shift;
   }

   @Override
   public final int hashCode() {
      // Sums the keys' hashes, so the result is independent of where keys sit and equal sets hash
      // alike.
      int[] slots = this.slots;
      long[] control = this.control;
      int to = control.length - 2;
      if (to >= 0) {
         int ci = 0;
         int r = 0;
         while (true) {
            long g = control[ci];
            if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
               int k = 8 - (~(ci - to) >>> 31);
               for (int i = 0; i < k; i++) {
                  if ((0xffL & g) < 128L) {
                     r = Integer.hashCode(slots[(ci << 3) + i]) + r;
                  }
                  g >>= 8;
               }
               if (k != 8) {
                  return r;
               }
            }
            if (ci == to) {
               return r;
            }
            ci++;
         }
      }
      return 0;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[");
      int[] slots = this.slots;
      long[] control = this.control;
      int to = control.length - 2;
      if (to >= 0) {
         int ci = 0;
         int count = 0;
         while (true) {
            long g = control[ci];
            if ((~g << 7 & g & 0x8080808080808080L) != -9187201950435737472L) {
               int k = 8 - (~(ci - to) >>> 31);
               for (int i = 0; i < k; i++) {
                  if ((0xffL & g) < 128L) {
                     int value = slots[(ci << 3) + i];
                     if (count == -1) {
                        builder.append("...");
                        return builder.toString();
                     }
                     if (count != 0) {
                        builder.append(", ");
                     }
                     builder.append(value);
                     count++;
                  }
                  g >>= 8;
               }
               if (k != 8) {
                  break;
               }
            }
            if (ci == to) {
               break;
            }
            ci++;
         }
      }
      builder.append("]");
      return builder.toString();
   }

   public IntSwissSet() {
      this(6);
   }
}
