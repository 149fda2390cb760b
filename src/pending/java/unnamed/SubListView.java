/*
 * Live view over the range of a snapshot-backed MutableBookList that starts at offset and spans
 * size elements. Index-based operations add offset to the view index and forward to the backing
 * list. The view stores the backing list's structural change count in modCount and throws
 * ConcurrentModificationException when that count changes outside the view. Each mutation made
 * through the view refreshes modCount and adjusts size, so the view keeps tracking its range.
 * retainAll works on the list's snapshot record directly, inside a retry loop.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class SubListView implements List, SourceProvider {
   public final MutableBookList backing;
   public final int offset;
   /**
    * size is kept locally and never recomputed from the backing list. A change made elsewhere
    * makes the view fail its next check instead of resizing it.
    */
   public int size;
   /**
    * Backing list's structural change count as this view last saw it.
    */
   public int modCount;

   public SubListView(MutableBookList backing, int offset, int end) {
      this.backing = backing;
      this.offset = offset;
      this.modCount = TextStyles.structuralChangeCount(backing);
      // Example: offset 2 and end 5 give size 3, covering backing indices 2, 3 and 4. No bounds
      // are checked here; subList validates before it constructs a view.
      this.size = end - offset;
   }

   public final void checkForComodification() {
      if(TextStyles.structuralChangeCount(this.backing) != this.modCount) {
         throw new ConcurrentModificationException();
      }
   }

   @Override
   public final boolean add(Object element) {
      this.checkForComodification();
      // Inserting at offset plus size places the element right after the view's last element,
      // which is inside the backing list when the view does not reach its end. Example: offset 2
      // and size 3 insert at backing index 5.
      int index = this.offset + this.size;
      MutableBookList list = this.backing;
      list.add(index, element);
      ++this.size;
      // Re-reading the count after this view's own change stops the next check from throwing on
      // it.
      this.modCount = TextStyles.structuralChangeCount(list);
      return true;
   }

   @Override
   public final void add(int index, Object element) {
      this.checkForComodification();
      int position = this.offset + index;
      MutableBookList list = this.backing;
      list.add(position, element);
      ++this.size;
      this.modCount = TextStyles.structuralChangeCount(list);
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      this.checkForComodification();
      int position = index + this.offset;
      MutableBookList list = this.backing;
      boolean added = list.addAll(position, elements);
      // Size and modCount change only when the backing list reports a change. Example: size 3 plus
      // two added elements gives 5.
      if(added) {
         int oldSize = this.size;
         this.size = elements.size() + oldSize;
         this.modCount = TextStyles.structuralChangeCount(list);
      }

      return added;
   }

   @Override
   public final boolean addAll(Collection elements) {
      return this.addAll(this.size, elements);
   }

   @Override
   public final void clear() {
      // An empty view returns before the comodification check, so clearing an empty stale view
      // does not throw.
      if(this.size > 0) {
         this.checkForComodification();
         int size = this.size;
         int offset = this.offset;
         MutableBookList list = this.backing;
         // The range end is exclusive: offset 2 and size 3 remove backing indices 2 to 4.
         list.removeRange(offset, size + offset);
         this.size = 0;
         this.modCount = TextStyles.structuralChangeCount(list);
      }

   }

   @Override
   public final boolean contains(Object element) {
      return this.indexOf(element) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterable iterable = (Iterable)elements;
      // An empty argument collection is always contained. Otherwise the loop stops at the first
      // element not found, and each contains call runs a fresh indexOf scan.
      if((iterable instanceof Collection) && ((Collection)iterable).isEmpty()) {
         return true;
      } else {
         Iterator iterator = iterable.iterator();

         do {
            if(!iterator.hasNext()) {
               return true;
            }
         } while(this.contains(iterator.next()));

         return false;
      }
   }

   @Override
   public final Object get(int index) {
      this.checkForComodification();
      // The index is checked against the view's size and not the backing list's, so index 3 on a
      // view of size 3 fails even when the backing list has more elements.
      TextStyles.checkIndex(index, this.size);
      return this.backing.get(this.offset + index);
   }

   @Override
   public final int indexOf(Object element) {
      this.checkForComodification();
      int size = this.size;
      int offset = this.offset;
      // Scans backing indices from offset up to offset plus size, exclusive, and returns the
      // position relative to the view. Example: a match at backing index 4 with offset 2 returns
      // 2.
      Iterator iterator = ResultKt.until(offset, size + offset).iterator();

      while(((RangeIterator)iterator).hasNext) {
         int index = ((IntIterator)iterator).nextInt();
         if(Equality.areEqual(element, this.backing.get(index))) {
            return index - offset;
         }
      }

      return -1;
   }

   @Override
   public final boolean isEmpty() {
      return this.size == 0;
   }

   @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public final int lastIndexOf(Object element) {
      this.checkForComodification();
      int size = this.size;
      int offset = this.offset;

      // Scans from the view's last backing index down to offset, so the highest matching position
      // is found first.
      for(int index = size + offset - 1; index >= offset; --index) {
         if(Equality.areEqual(element, this.backing.get(index))) {
            return index - offset;
         }
      }

      return -1;
   }

   @Override
   public final ListIterator listIterator() {
      return this.listIterator(0);
   }

   @Override
   public final ListIterator listIterator(int index) {
      this.checkForComodification();
      IntCounter2 cursor = new IntCounter2();
      // The cursor is seeded with index - 1, one position before the element the iterator is asked
      // to start at.
      cursor.value = index - 1;
      return new SubListIterator(cursor, this);
   }

   @Override
   public final Object remove(int index) {
      this.checkForComodification();
      int position = this.offset + index;
      MutableBookList list = this.backing;
      Object removed = list.remove(position);
      --this.size;
      this.modCount = TextStyles.structuralChangeCount(list);
      return removed;
   }

   @Override
   public final boolean remove(Object element) {
      // Only the first occurrence inside the view is removed.
      int index = this.indexOf(element);
      if(index >= 0) {
         this.remove(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      Iterator iterator = elements.iterator();
      boolean changed = false;

      while(iterator.hasNext()) {
         // remove comes first in the condition, so it runs for every argument element even after
         // changed has become true.
         if(this.remove(iterator.next()) || changed) {
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      this.checkForComodification();
      MutableBookList list = this.backing;
      int start = this.offset;
      // end is exclusive, and together with start it bounds the view's slice within the record's
      // list.
      int end = this.size + start;
      int oldSize = list.size();

      // retry until the filtered list is committed against an unchanged record
      boolean written;
      do {
         int writeCount;
         PersistentItems current;
         // The record's value and its writeCount are read together under the lock, so the later
         // update can tell whether another write happened in between.
         synchronized(TextStyles.LOCK) {
            SnapshotStateRecord first = list.firstRecord;
            first.getClass();
            SnapshotStateRecord record = (SnapshotStateRecord)DispatchHub.current(first);
            writeCount = record.writeCount;
            current = record.value;
         }

         current.getClass();
         ListBuilder builder = current.builder();
         // Only the view's slice of a builder copy is filtered, so elements outside the view are
         // left untouched.
         builder.subList(start, end).retainAll(elements);
         PersistentItems updated = builder.build();
         // When nothing is removed, the rebuilt list equals the current one and the loop exits
         // without writing.
         if(Equality.areEqual(updated, current)) {
            break;
         }

         SnapshotStateRecord first = list.firstRecord;
         first.getClass();
         Snapshot snapshot;
         synchronized(DispatchHub.LOCK) {
            snapshot = DispatchHub.currentSnapshot();
            // The write targets the writable record for the current snapshot, and notifyWrite
            // below runs after every attempt, whether or not it succeeded.
            written = TextStyles.attemptUpdate((SnapshotStateRecord)DispatchHub.writableRecord(first, list, snapshot), writeCount, updated, true);
         }

         DispatchHub.notifyWrite(snapshot, list);
      } while(!written);

      // The removed count comes from the whole backing list shrinking. Example: a size change from
      // 10 to 7 shrinks the view by 3.
      int removed = oldSize - list.size();
      if(removed > 0) {
         this.modCount = TextStyles.structuralChangeCount(this.backing);
         this.size -= removed;
      }

      return removed > 0;
   }

   @Override
   public final Object set(int index, Object element) {
      // The index is checked before comodification here, unlike in get, so an out-of-range index
      // throws before a stale view is detected.
      TextStyles.checkIndex(index, this.size);
      this.checkForComodification();
      int position = index + this.offset;
      MutableBookList list = this.backing;
      Object previous = list.set(position, element);
      // modCount is refreshed after set, as it is after the other writes.
      this.modCount = TextStyles.structuralChangeCount(list);
      return previous;
   }

   @Override
   public final int size() {
      return this.size;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      // toIndex is exclusive and bounded by this view's size, so equal indices give an empty view.
      if(fromIndex < 0 || fromIndex > toIndex || toIndex > this.size) {
         ArgumentErrors.illegalArgument("fromIndex or toIndex are out of bounds");
      }

      this.checkForComodification();
      int offset = this.offset;
      // The nested view talks to the backing list directly, with its offsets rebased. Changes made
      // through it do not update this view's size, so this view's next comodification check
      // throws.
      return new SubListView(this.backing, fromIndex + offset, toIndex + offset);
   }

   @Override
   public final Object[] toArray() {
      return Closeables.collectionToArray(this);
   }

   @Override
   public final Object[] toArray(Object[] array) {
      return Closeables.collectionToTypedArray(this, array);
   }
}
