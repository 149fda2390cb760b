/*
 * Holds two shared Gate stores. getListSnapshot returns the ListSnapshot kept in listPool,
 * creating an empty one and storing it on first use so later calls get the same object.
 * createSource wraps a supplier in a StateFlowSource.
 */
package unnamed;

public abstract class SnapshotStores {
   public static final Gate snapshotPool = new Gate((byte) 21);
   public static final Gate listPool = new Gate((byte) 21);

   public static final ListSnapshot getListSnapshot() {
      Gate pool = listPool;
      ListSnapshot snapshot = (ListSnapshot)pool.get();
      // An empty gate gets a new ListSnapshot over a zero-length array, stored before it is
      // returned.
      if (snapshot == null) {
         snapshot = new ListSnapshot(new StackEntry[0]);
         pool.set(snapshot);
      }

      return snapshot;
   }

   public static final StateFlowSource createSource(Action supplier) {
      return new StateFlowSource(supplier, null);
   }
}
