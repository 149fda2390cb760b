/*
 * A map entry whose setValue changes its own value and, while its key is still in the owning map's
 * storage, writes the value through to that storage as well. It also keeps the owner's
 * modification bookkeeping in step.
 */
package unnamed;

public final class HashMapEntry extends MapEntryBase implements MutableEntry {
    public final HashMapRef map;
    public Object value;

    public HashMapEntry(HashMapRef hashMapRef, Object obj, Object obj2) {
        super(obj, obj2, (byte) 0);
        this.map = hashMapRef;
        this.value = obj2;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final Object setValue(Object obj) {
        Object obj2 = this.value;
        this.value = obj;
        HashMapState hashMapStateOwner = (HashMapState) this.map.state;
        HashMapStorage hashMapStorage = hashMapStateOwner.storage;
        Object obj3 = this.key;
        // If the key has left storage, only this entry's value changes and the previous value is
        // still returned.
        if (!hashMapStorage.containsKey(obj3)) {
            return obj2;
        }
        if (hashMapStateOwner.modifying) {
            if (hashMapStateOwner.modifying) {
                // During a modification, the key at the state's current table slot and position is
                // read before the put. recordChange then gets that key's hash (0 for a null key)
                // together with the storage's node.
                HashNode hashNode = hashMapStateOwner.table[hashMapStateOwner.index];
                Object obj4 = hashNode.keys[hashNode.position];
                hashMapStorage.put(obj3, obj);
                hashMapStateOwner.recordChange(obj4 != null ? obj4.hashCode() : 0, hashMapStorage.node, obj4, 0);
            } else {
                Logger3.logUnreachable();
                return null;
            }
        } else {
            hashMapStorage.put(obj3, obj);
        }
        // Both write paths end by copying the storage's counter into expectedModCount, so the
        // state's count matches storage after this entry's own put.
        hashMapStateOwner.expectedModCount = hashMapStorage.conditionalVisibility;
        return obj2;
    }
}
