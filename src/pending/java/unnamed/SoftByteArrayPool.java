/*
 * Recycles byte arrays of at least 32768 bytes, grouped by exact length; smaller arrays are never
 * pooled. Each length maps to a ReferenceStack whose 512 slots form a ring of soft references, so
 * pooled arrays may be cleared by the garbage collector. The map is locked only for lookup, and
 * the bucket is locked for slot updates.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;

public final class SoftByteArrayPool extends BlockDecoderFactory {
    public final AccessOrderMap sizedBuckets = new AccessOrderMap();

    public SoftByteArrayPool() {
        new AccessOrderMap();
    }

    @Override
    public final byte[] get(int minSize) {
        byte[] array = null;
        AbstractMap map = this.sizedBuckets;
        // Only the bucket for exactly minSize is consulted, so a pooled array always has the
        // requested length; any miss allocates a new array.
        if (minSize >= 32768) {
            ReferenceStack bucket;
            synchronized (map) {
                bucket = (ReferenceStack) map.get(minSize);
            }
            if (bucket != null) {
                Object pooled;
                // Pops from the top, clearing the slot and stepping back with wrap-around (top 0
                // becomes 511); cleared references are skipped and popping continues, while an
                // empty slot ends the search.
                do {
                    Reference reference;
                    synchronized (bucket) {
                        Object[] slots = bucket.slots;
                        int top = bucket.top;
                        reference = (Reference) slots[top];
                        slots[top] = null;
                        // the slots form a ring of 512 entries
                        bucket.top = (top - 1) & 511;
                    }
                    if (reference == null) {
                        pooled = null;
                        break;
                    }
                    pooled = reference.get();
                } while (pooled == null);
                array = (byte[]) pooled;
            }
        }
        return array == null ? new byte[minSize] : array;
    }

    @Override // unnamed.BlockDecoderFactory
    public final void put(byte[] array) {
        AbstractMap map = this.sizedBuckets;
        int length = array.length;
        if (length < 32768) {
            return;
        }
        ReferenceStack bucket;
        synchronized (map) {
            bucket = (ReferenceStack) map.get(length);
            if (bucket == null) {
                bucket = new ReferenceStack();
                map.put(length, bucket);
            }
        }
        SoftReference softReference = new SoftReference<>(array);
        synchronized (bucket) {
            // Pushes by advancing top first (511 wraps to 0), so a 513th push with no gets in
            // between overwrites the oldest entry.
            int top = (bucket.top + 1) & 511;
            bucket.top = top;
            bucket.slots[top] = softReference;
        }
    }
}
