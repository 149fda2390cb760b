/*
 * Pairs a set of keys with an optional ScopeInfo owner in two final fields. equals and hashCode
 * both use exactly these two fields, so pairs that are equal also hash alike and work as map or
 * set keys.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Set;

public final class KeyedSetPair {
    public static final KeyedSetPair EMPTY;
    public final Set keys;
    public final ScopeInfo owner;
    
    static {
        final ArrayList list = new ArrayList();
        // EMPTY has an empty key set and a null owner.
        EMPTY = new KeyedSetPair(CollectionsKt.toSet(list), null);
    }
    
    public KeyedSetPair(final Set keys, final ScopeInfo owner) {
        this.keys = keys;
        this.owner = owner;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o instanceof KeyedSetPair) {
            final KeyedSetPair keyedSetPair = (KeyedSetPair)o;
            if (keyedSetPair.keys.equals(this.keys) && ObjectsUtil.areEqual(keyedSetPair.owner, this.owner)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // The owner adds 0 when it is null. Example: EMPTY's empty set hashes to 0, giving (0 +
        // 1517) * 41 = 62197 plus 0.
        final int n = (this.keys.hashCode() + 1517) * 41;
        final ScopeInfo owner = this.owner;
        int hashCode;
        if (owner != null) {
            hashCode = owner.hashCode();
        }
        else {
            hashCode = 0;
        }
        return n + hashCode;
    }
}
