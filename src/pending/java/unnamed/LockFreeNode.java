/*
 * A node of a doubly linked list shared between threads. Its next and prev links are volatile
 * fields that are read, written and compare-and-swapped through Unsafe at offsets resolved once in
 * the static block. Subclasses decide through isRemoved which nodes are dead. getNext and unlink
 * use that check to skip dead neighbours. getNext hides the Sentinels.CLOSED marker by reporting
 * it as no successor.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode
{
    public static final int MARKER;
    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeNode(final ListNode prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        // The volatile store makes the cleared link visible to threads that read prev through
        // getObjectVolatile.
        UnsafeAccess.UNSAFE.putObjectVolatile(this, PREV_OFFSET, null);
    }

    public final LockFreeNode getNext() {
        final Object next = UnsafeAccess.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        // A link equal to Sentinels.CLOSED is reported as null, the same as having no next node.
        if (next == Sentinels.CLOSED) {
            return null;
        }
        return (LockFreeNode) next;
    }

    public abstract boolean isRemoved();

    // Links the nearest live previous node to the nearest live next node,
    // starting over whenever one of them is removed meanwhile.
    public final void unlink() {
        // A node with no successor, or with a closed link, has nothing to relink, so the method
        // returns at once.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long prevOffset = PREV_OFFSET;
            LockFreeNode prev;
            // Walks back along prev links past removed nodes; prev ends as the nearest live
            // predecessor, or null.
            for (prev = (LockFreeNode) unsafe.getObjectVolatile(this, prevOffset); prev != null && prev.isRemoved(); prev = (LockFreeNode) UnsafeAccess.UNSAFE.getObjectVolatile(prev,
                    prevOffset)) {}
            LockFreeNode candidate = this.getNext();
            while (true) {
                final LockFreeNode next = candidate;
                // A removed successor is skipped while it still has a next node; if a removed node
                // is the last one reachable, it is kept as next.
                if (next.isRemoved()) {
                    candidate = next.getNext();
                    if (candidate != null) {
                        continue;
                    }
                }
                while (true) {
                    final Object oldPrev = UnsafeAccess.UNSAFE.getObjectVolatile(next, prevOffset);
                    // A successor whose prev is null keeps null rather than being pointed at prev.
                    final LockFreeNode newPrev = oldPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeAccess.UNSAFE;
                        // The swap succeeds only while next's prev still equals oldPrev; only
                        // after that is prev's forward link pointed at next.
                        if (casUnsafe.compareAndSwapObject(next, PREV_OFFSET, oldPrev, newPrev)) {
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, NEXT_OFFSET, next);
                            }
                            // If a neighbour was removed while the links were being changed, they
                            // may now point at a dead node, so the whole walk starts over.
                            if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(next, prevOffset) == oldPrev);
                }
            }
        }
    }

    static {
        try {
            MARKER = 0;
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            // The offsets are found by field name, so renaming either volatile field makes class
            // initialization fail; any failure is rethrown unchanged.
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        }
        catch (final Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable without wrapping by casting it to an inferred unchecked type. The
     * declared RuntimeException return lets callers write throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
