/*
 * A reference-counted read-only snapshot. retain and release move the count; release closes the
 * snapshot when the count reaches zero. dispose releases once and releases pinned state under
 * DispatchHub.lock. Any state write throws, and nested snapshots combine their read observer with
 * this one.
 */
package unnamed;

public final class ReadOnlySnapshot extends ChildSnapshot {
   public final Callback readObserver;
   /**
    * Starts at 1 for the creator's reference.
    */
   public int refCount;

   public ReadOnlySnapshot(long id, InvalidSet invalid, Callback readObserver) {
      super(id, invalid);
      this.readObserver = readObserver;
      this.refCount = 1;
   }

   @Override
   public final void dispose() {
      // The disposed flag makes a second dispose a no-op; release runs before the flag is set, and
      // releasePinned runs last, under the global lock.
      if (!this.disposed) {
         this.release();
         this.disposed = true;
         synchronized (DispatchHub.lock) {
            this.releasePinned();
         }
      }
   }

   @Override
   public final Callback getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final Callback getWriteObserver() {
      // There is no write observer, because every write is rejected.
      return null;
   }

   @Override
   public final void retain() {
      ++this.refCount;
   }

   @Override
   public final void release() {
      // Worked example: created at 1, retain gives 2, release gives 1, dispose gives 0 and closes;
      // a further release takes it to -1 without closing again.
      int count = this.refCount - 1;
      this.refCount = count;
      if (count == 0) {
         this.closeSnapshot();
      }
   }

   @Override
   public final void notifyObjectsInitialized() {
   }

   @Override
   public final void recordModified(StateObject state) {
      ListBuilder root = DispatchHub.root;
      // Any attempt to record a modification throws IllegalStateException.
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final ChildSnapshot takeNestedSnapshot(Callback readObserver) {
      // checkOpen runs first; the nested snapshot shares this id and invalid set, merges both read
      // observers and keeps this snapshot as its parent.
      DispatchHub.checkOpen(this);
      return new DerivedSnapshot(this.id, this.invalid, DispatchHub.mergeObservers(readObserver, this.readObserver, true), this);
   }
}
