/*
 * Mutable set whose elements are the keys of a PriorityMap; size, lookup, removal and iteration
 * are all delegated to that map. Single-element removal and the three bulk operations call
 * ensureMutable before anything changes, and EMPTY wraps the shared PriorityMap.EMPTY_MAP.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ObjectSet2 extends AbstractObjectSet implements Serializable {
    public static final ObjectSet2 EMPTY = new ObjectSet2(PriorityMap.EMPTY_MAP);
    public final PriorityMap map;

    public ObjectSet2() {
        this(new PriorityMap());
    }

    public ObjectSet2(PriorityMap priorityMap) {
        super(0);
        this.map = priorityMap;
    }

    @Override
    public int getSize() {
        return this.map.size;
    }

    @Override
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public boolean add(Object obj) {
        // A negative insert result makes add return false; zero or above returns true.
        return !(this.map.insert(obj) < 0);
    }

    @Override
    public boolean remove(Object obj) {
        this.map.ensureMutable();
        int index = this.map.findKeyIndex(obj);
        // A negative index means the key is absent, so nothing is removed and false is returned.
        if (index < 0) {
            return false;
        }
        this.map.removeKeyAt(index);
        return true;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean addAll(Collection collection) {
        this.map.ensureMutable();
        // ensureMutable runs once, before the superclass applies the bulk change.
        boolean addAll = super.addAll(collection);
        return addAll;
    }

    @Override
    public boolean retainAll(Collection collection) {
        this.map.ensureMutable();
        boolean retainAll = super.retainAll(collection);
        return retainAll;
    }

    @Override
    public boolean removeAll(Collection collection) {
        this.map.ensureMutable();
        boolean removeAll = super.removeAll(collection);
        return removeAll;
    }

    @Override
    public Iterator iterator() {
        return new ElementIterator(this.map, (byte) 1);
    }
}
