/*
 * Mutable builder over HashMapStorage whose Object-typed lookups forward only Key2 keys and Value6
 * values to the superclass. Any other type answers false, null or the supplied default without
 * touching the map. build returns a BitMath view and caches it, reusing it while the root node is
 * unchanged. When build makes a new view it also swaps in a new ownership token. buildMap simply
 * delegates to build.
 */
package unnamed;

public final class KeyTypedMap extends HashMapStorage {
    /**
     * Last view returned by build. It is reused only while its node is still this builder's root
     * node.
     */
    public BitMath cachedView;

    @Override
    public final MapSnapshot buildMap() {
        return this.build();
    }

    @Override
    public final boolean containsKey(Object o) {
        // A non-Key2 key cannot be stored here, so this returns false before the superclass sees
        // it.
        if (!(o instanceof Key2)) {
            return false;
        }
        return super.containsKey((Key2) o);
    }

    @Override
    public final boolean containsValue(Object o) {
        if (!(o instanceof Value6)) {
            return false;
        }
        return super.containsValue((Value6) o);
    }

    @Override
    public final BitMath build() {
        Node root = this.node;
        BitMath view = this.cachedView;
        BitMath result;
        // A new view is made when none is cached or the root node has changed since the last
        // build. The ownership token is replaced at the same moment, before the view is created.
        if (view == null || root != view.node) {
            this.ownership = new OwnershipToken((byte) 22);
            result = new BitMath(this.node, this.elementCount);
        } else {
            result = view;
        }

        this.cachedView = result;
        return result;
    }

    @Override
    public final Object get(Object o) {
        if (!(o instanceof Key2)) {
            return null;
        }
        return (Value6) super.get((Key2) o);
    }

    @Override
    public final Object getOrDefault(Object o, Object o2) {
        if (!(o instanceof Key2)) {
            return o2;
        }
        // The default is cast to Value6 only after the key passes the Key2 check. With a Key2 key,
        // a default that is not a Value6 throws ClassCastException.
        return (Value6) super.getOrDefault((Key2) o, (Value6) o2);
    }

    @Override
    public final Object remove(Object o) {
        // A non-Key2 key returns null and leaves the map unchanged.
        if (!(o instanceof Key2)) {
            return null;
        }
        return (Value6) super.remove((Key2) o);
    }

    public KeyTypedMap(MapSnapshot map) {
        super(map);
    }
}
