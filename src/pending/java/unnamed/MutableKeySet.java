/*
 * Mutable Set view over an ObjectSet. Reads go through map and writes through mutableMap, which
 * the constructor sets to the same instance, so every change is seen at once. addAll and removeAll
 * report a change by comparing the size before and after. retainAll walks the hash table's
 * metadata and removes each slot whose element the collection lacks. Iteration uses Cursor2, and
 * arrays come from Closeables.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MutableKeySet implements MutableSetLike, Set, ContentSource {
  public final ObjectSet map;
  public final ObjectSet mutableMap;

  public MutableKeySet(ObjectSet set) {
    this.map = set;
    this.mutableMap = set;
  }

  @Override
  public final boolean add(Object obj) {
    return this.mutableMap.add(obj);
  }

  @Override
  public final boolean addAll(Collection collection) {
    boolean z = true;
    collection.getClass();
    ObjectSet target = this.mutableMap;
    int i = target.size;
    Iterator it = ((Collection) collection).iterator();
    while (it.hasNext()) {
      target.insert(it.next());
    }
    // Elements already present leave size unchanged. Size 3 plus {existing, new} becomes 4 and
    // returns true; size 3 plus {existing} alone returns false.
    if (i == target.size) {
      z = false;
    }
    return z;
  }

  @Override
  public final void clear() {
    this.mutableMap.clear();
  }

  @Override
  public final boolean contains(Object obj) {
    return this.map.contains(obj);
  }

  @Override
  public final boolean containsAll(Collection collection) {
    collection.getClass();
    // An empty collection returns true.
    for (Object obj : collection) {
      if (!this.map.contains(obj)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Only another MutableKeySet of exactly this class can be equal, so a plain Set with the same
    // elements is not.
    return (obj == null || MutableKeySet.class != obj.getClass() || !this.map.equals(((MutableKeySet) obj).map)) ? false : true;
  }

  @Override
  public final int hashCode() {
    return this.map.hashCode();
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    return new Cursor2(this);
  }

  @Override
  public final boolean remove(Object obj) {
    return this.mutableMap.remove(obj);
  }

  @Override
  public final boolean removeAll(Collection collection) {
    boolean z = true;
    collection.getClass();
    ObjectSet target = this.mutableMap;
    int i = target.size;
    for (Object obj : (Iterable) collection) {
      target.discard(obj);
    }
    if (i == target.size) {
      z = false;
    }
    return z;
  }

  @Override
  public final boolean retainAll(Collection collection) {
    collection.getClass();
    ObjectSet target = this.mutableMap;
    Object[] elements = target.elements;
    int sizeBefore = target.size;
    long[] metadata = target.metadata;
    int lastGroup = metadata.length - 2;
    // Walks the metadata words, 8 slots per word; a control byte below 0x80 marks a full slot.
    if (lastGroup >= 0) {
      int group = 0;
      while (true) {
        long word = metadata[group];
        // Skips a word in which every control byte marks an empty or deleted slot; the literal
        // equals 0x8080808080808080L.
        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
          // Every word but the last covers 8 slots, and the last covers 7. group minus lastGroup
          // is 0 only for the last word, and ~0 >>> 31 is 1.
          int slotCount = 8 - (~(group - lastGroup) >>> 31);
          for (int slot = 0; slot < slotCount; slot++) {
            if ((0xffL & word) < 128L) {
              // Example: group 2, slot 3 gives index 19.
              int index = (group << 3) + slot;
              if (!IterableUtils.contains((Iterable) collection, elements[index])) {
                // The scan reads a saved copy of the word, so removing a slot here does not change
                // which slots this pass visits.
                target.removeAt(index);
              }
            }
            word >>= 8;
          }
          if (slotCount != 8) {
            break;
          }
        }
        if (group == lastGroup) {
          break;
        }
        group++;
      }
    }
    return sizeBefore != target.size;
  }

  @Override
  public final int size() {
    return this.map.size;
  }

  @Override
  public final Object[] toArray(Object[] objArr) {
    objArr.getClass();
    return Closeables.toArray(this, objArr);
  }

  @Override
  public final String toString() {
    return this.map.toString();
  }

  @Override
  public final Object[] toArray() {
    return Closeables.toArray(this);
  }
}
