/*
 * Index-addressed array of atomic references that grows when a write goes past its end. A read
 * past the end returns null instead of throwing. Growing copies into a larger array and then swaps
 * the volatile field, so a reader sees either the old array or the complete new one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
   private volatile AtomicReferenceArray array;

   public GrowableArray(int capacity) {
      this.array = new AtomicReferenceArray(capacity);
   }

   public final Object get(int index) {
      AtomicReferenceArray current = this.array;
      Object element;
      if(index < current.length()) {
         element = current.get(index);
      } else {
         element = null;
      }

      return element;
   }

   public final int size() {
      return this.array.length();
   }

   public final void set(int index, WorkerEntry element) {
      AtomicReferenceArray current = this.array;
      int length = current.length();
      if(index < length) {
         current.set(index, element);
      } else {
         // grow to at least twice the old length
         int required = index + 1;
         // Example: length 4 and set(9) give required 10, which is at least 8, so capacity is 10.
         // Length 4 and set(5) give required 6, below 8, so capacity is 8.
         int capacity = length * 2;
         if(required >= capacity) {
            capacity = required;
         }

         AtomicReferenceArray grown = new AtomicReferenceArray(capacity);

         for(int i = 0; i < length; ++i) {
            grown.set(i, current.get(i));
         }

         grown.set(index, element);
         // The new array is published only after the old elements and the new element are in
         // place.
         this.array = grown;
      }

   }
}
