/*
 * Holds a key and value with their cache and index; index and colorSource can change later, and
 * colorSource starts null.
 */
package unnamed;

public final class PendingEntry {
    public ColorSource colorSource;
    public final MemoCache cache;
    public final Object key;
    public final Object value;
    public int index;

    public PendingEntry(MemoCache cache, int index, Object key, Object value) {
        this.cache = cache;
        this.key = key;
        this.value = value;
        this.index = index;
    }
}
