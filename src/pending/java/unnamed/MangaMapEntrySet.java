/*
 * Entry-set view over one of three map types chosen by kind, with iteration and size always going
 * to the backing map. For kinds 1 and 2, add, remove, contains and clear work through the map's
 * put, remove, get and clear, so changes to the set write through. Kind 0 leaves those to
 * AbstractSet, which does contains, remove and clear through the iterator and throws
 * UnsupportedOperationException from add.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MangaMapEntrySet extends AbstractSet {
   // 0: backed by a LinkedNodeMap, 1: by a MutableEntryMap, 2: by a MutableKeyMap
   public final byte kind;
   public final Map map;

   public MangaMapEntrySet(Map map, byte kind) {
      this.kind = kind;
      this.map = map;
   }

   /**
    * An entry already present with an equal value is not re-added, and add returns false.
    * Otherwise put stores it and replaces any other value for that key: adding (a,2) to {a=1}
    * gives {a=2} and returns true.
    */
   public boolean add(Object element) {
      switch(this.kind) {
      case 1: {
         boolean added = false;
         Map.Entry entry = (Map.Entry)element;
         if (!this.contains(entry)) {
            ((MutableEntryMap)this.map).put((Comparable)entry.getKey(), entry.getValue());
            added = true;
         }

         return added;
      }
      case 2: {
         Map.Entry entry = (Map.Entry)element;
         boolean added = false;
         if (!this.contains(entry)) {
            ((MutableKeyMap)this.map).put((Comparable)entry.getKey(), entry.getValue());
            added = true;
         }

         return added;
      }
      default:
         return super.add(element);
      }
   }

   public void clear() {
      switch(this.kind) {
      case 1:
         ((MutableEntryMap)this.map).clear();
         break;
      case 2:
         ((MutableKeyMap)this.map).clear();
         break;
      default:
         super.clear();
      }

   }

   /**
    * Matches when the map's value for the key is the same object as the entry's value or equals
    * it, so {a=1} contains (a,1) but not (a,2).
    */
   public boolean contains(Object element) {
      boolean matches = true;
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)element;
         Object stored = ((MutableEntryMap)this.map).get(entry.getKey());
         Object value = entry.getValue();
         if (stored != value) {
            if (stored == null || !stored.equals(value)) {
               matches = false;
            }
         }

         return matches;
      }
      case 2: {
         Map.Entry entry = (Map.Entry)element;
         Object stored = ((MutableKeyMap)this.map).get(entry.getKey());
         Object value = entry.getValue();
         if (stored != value) {
            if (stored == null || !stored.equals(value)) {
               matches = false;
            }
         }

         return matches;
      }
      default:
         return super.contains(element);
      }
   }

   /**
    * Kind 0 gets a LinkedNodeIterator, and every kind other than 0 and 1 goes to the MutableKeyMap
    * iterator.
    */
   public Iterator iterator() {
      switch(this.kind) {
      case 0:
         return new LinkedNodeIterator((LinkedNodeMap)this.map);
      case 1:
         return new EntryMapIterator((MutableEntryMap)this.map, (byte)0);
      default:
         return new EntryMapIterator((MutableKeyMap)this.map, (byte)1);
      }
   }

   /**
    * Removes the key only if its value matches too, so removing (a,2) from {a=1} leaves the map
    * unchanged and returns false.
    */
   public boolean remove(Object element) {
      boolean removed = false;
      switch(this.kind) {
      case 1: {
         Map.Entry entry = (Map.Entry)element;
         if (this.contains(entry)) {
            ((MutableEntryMap)this.map).remove(entry.getKey());
            removed = true;
         }

         return removed;
      }
      case 2: {
         Map.Entry entry = (Map.Entry)element;
         if (this.contains(entry)) {
            ((MutableKeyMap)this.map).remove(entry.getKey());
            removed = true;
         }

         return removed;
      }
      default:
         return super.remove(element);
      }
   }

   /**
    * Kind 0 reads the map's size field directly.
    */
   public final int size() {
      switch(this.kind) {
      case 0:
         return ((LinkedNodeMap)this.map).size;
      case 1:
         return ((MutableEntryMap)this.map).size();
      default:
         return ((MutableKeyMap)this.map).size();
      }
   }
}
