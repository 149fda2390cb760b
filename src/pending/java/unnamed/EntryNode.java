/*
 * Immutable map entry that carries next and prev links to other EntryNode instances. setValue
 * always throws, so an entry cannot be changed through the Map.Entry interface.
 */
package unnamed;

import java.util.Map;

public final class EntryNode implements Map.Entry {
    public EntryNode next;
    public EntryNode prev;
    public final MapKey key;
    public final MapValue value;

    public EntryNode(MapKey key, MapValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EntryNode)) {
            return false;
        }
        EntryNode entryNode = (EntryNode) obj;
        // Keys are compared with equals but values by reference, so two entries holding equal but
        // distinct values are not equal.
        return this.key.equals(entryNode.key) && this.value == entryNode.value;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode();
        // The key and value hashes are combined with XOR.
        return this.value.hashCode() ^ keyHash;
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
