/*
 * Linked list of map entries, running from head to tail, that records every iterator it hands out.
 * The iterators map has weak keys, so a recorded iterator stays registered only while something
 * else still references it. equals, hashCode and toString all walk the list through iterator(), so
 * each of those calls registers one more iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class ObserverIterableList implements Iterable {
   public EntryNode head;
   public EntryNode tail;
   public final WeakHashMap iterators = new WeakHashMap<>();
   public int size = 0;

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ObserverIterableList)) {
         return false;
      } else {
         ObserverIterableList list = (ObserverIterableList) other;
         // Sizes are compared first, so lists of different lengths return false without a walk.
         // Otherwise entries are compared in order, and both iterators must run out together.
         if (this.size != list.size) {
            return false;
         } else {
            Iterator iterator = this.iterator();
            Iterator otherIterator = list.iterator();

            while (iterator.hasNext() && otherIterator.hasNext()) {
               Map.Entry entry = (Map.Entry) iterator.next();
               Object otherEntry = otherIterator.next();
               if (entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
                  return false;
               }
            }

            return !iterator.hasNext() && !otherIterator.hasNext();
         }
      }
   }

   @Override
   public final int hashCode() {
      Iterator iterator = this.iterator();

      int hash;
      // The hash is the sum of the entry hashes, so equal lists hash alike and an empty list gives
      // 0.
      for (hash = 0; iterator.hasNext(); hash += ((Map.Entry) iterator.next()).hashCode()) {
      }

      return hash;
   }

   @Override
   public final Iterator iterator() {
      ObserverIterator iterator = new ObserverIterator(this.head, this.tail, (byte) 0);
      this.iterators.put(iterator, Boolean.FALSE);
      return iterator;
   }

   @Override
   public final String toString() {
      // Two entries print as [a, b], and an empty list prints as [].
      StringBuilder builder = new StringBuilder("[");
      Iterator iterator = this.iterator();

      while (iterator.hasNext()) {
         builder.append(((Map.Entry) iterator.next()).toString());
         if (iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }
}
