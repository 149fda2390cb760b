/*
 * Walks the element list of an IndexedList in index order and removes by writing a tombstone into
 * the slot instead of shifting elements. position holds the index last returned and starts at -1.
 * nextCalled allows one remove() for each next().
 */
package unnamed;

import java.util.Iterator;

public final class ArrayListIterator implements Iterator, ContentSource {
   public final IndexedList source;
   public int position;
   public boolean nextCalled;

   public ArrayListIterator(IndexedList source) {
      this.source = source;
      this.position = -1;
   }

   @Override
   public final boolean hasNext() {
      int nextPosition = this.position + 1;
      return nextPosition < this.source.list.size();
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.nextCalled = true;
         ElementArray list = this.source.list;
         Object element = list.get(++this.position);
         // A null element throws a NullPointerException here instead of being returned.
         element.getClass();
         return (ElementHolder) element;
      }
      // Reached only when hasNext is false.
      Logger3.throwNoSuchElement();
      return null;
   }

   @Override
   public final void remove() {
      if (this.nextCalled) {
         ElementArray list = this.source.list;
         ((ElementHolder) list.get(this.position)).owner = null;
         int position = this.position;
         Object[] elements = list.elements;
         // modified is set only when the slot actually changes, so a slot that already holds the
         // tombstone leaves the flag as it is.
         if (elements[position] != ApkFiles.TOMBSTONE) {
            elements[position] = ApkFiles.TOMBSTONE;
            list.modified = true;
         }

         // Stepping back and clearing nextCalled means a second remove() without a new next() goes
         // to throwIllegalState.
         --this.position;
         this.nextCalled = false;
      } else {
         TransferCurve.throwIllegalState("You must call next() before you can remove an element");
      }
   }
}
