/*
 * Removes a value parked in a shared ring buffer when its holder is disposed, working under the
 * buffer's own lock.
 */
package unnamed;

public final class BufferSlotDisposable implements DisposableSlot {
   public final MutableSharedBuffer buffer;
   public final long index;
   public final Object value;
   public final SuspendedWaiter waiter;

   public BufferSlotDisposable(MutableSharedBuffer buffer, long index, Object value, SuspendedWaiter waiter) {
      this.buffer = buffer;
      this.index = index;
      this.value = value;
      this.waiter = waiter;
   }

   @Override
   public final void dispose() {
      MutableSharedBuffer buffer = this.buffer;
      synchronized (buffer) {
         // Indices below the head have already been dropped from the buffer, so there is nothing
         // left to clear.
         if (this.index >= buffer.headIndex()) {
            // The mask index & (length - 1) maps the absolute index onto the array when its length
            // is a power of two; with a length of 8, index 13 lands in slot 5.
            Object[] slots = buffer.slots;
            long index = this.index;
            // Only clear the slot while it still holds this disposable.
            if (slots[(int)index & slots.length - 1] == this) {
               ComparatorFactory.clearSlot(slots, index, ComparatorFactory.EMPTY_SLOT);
               buffer.advanceHead();
            }
         }
      }
   }
}
