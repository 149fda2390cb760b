/*
 * Broadcasts list-change events to observers. Each notify method forwards its arguments to the
 * matching ListUpdateObserver callback. The observers live in the mObservers list inherited from
 * android.database.Observable, and every element is cast to ListUpdateObserver, so an observer of
 * another type fails with ClassCastException when a notification is sent.
 */
package unnamed;

import android.database.Observable;

public final class DataChangeObservable extends Observable
{
   /**
    * True when at least one observer is registered.
    */
   public final boolean isObserved() {
      return !mObservers.isEmpty();
   }
   
   public final void notifyChanged() {
      // Walking from the last index down means an observer that unregisters itself during its
      // callback shifts only entries that were already notified, so none are skipped.
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onChanged();
      }
   }
   
   public final void notifyItemRangeChanged(int start, int count) {
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onItemRangeChanged(start, count);
      }
   }
   
   public final void notifyItemRangeChangedWithPayload(int start, int count, Object payload) {
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onItemRangeChangedWithPayload(start, count, payload);
      }
   }
   
   public final void notifyItemRangeInserted(int start, int count) {
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onItemRangeInserted(start, count);
      }
   }
   
   public final void notifyItemRangeRemoved(int start, int count) {
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onItemRangeRemoved(start, count);
      }
   }
   
   public final void notifyInvalidated() {
      for (int index = mObservers.size() - 1; index >= 0; index--) {
         ((ListUpdateObserver)mObservers.get(index)).onInvalidated();
      }
   }
}
