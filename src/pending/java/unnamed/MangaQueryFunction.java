/*
 * Holds the arguments of one manga query so that it can run later against a SnapshotStore passed
 * to invoke. The two constructors take the same six values in different orders and differ only in
 * the kind they set. Kind then picks runQuery or runAlternateQuery, and both calls get the same
 * arguments in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.dorvatix.data.MangaDao_Impl;

public final class MangaQueryFunction implements Function1 {
   /**
    * Set once by the constructor and never changed, so each instance always runs the same query.
    */
   public final byte kind;
   public final int sourceId;
   public final boolean ascending;
   public final long fromTime;
   public final int limit;
   public final long offset;
   public final String query;

   /**
    * This constructor sets kind 0, so invoke runs runQuery.
    */
   public MangaQueryFunction(int sourceId, boolean ascending, long fromTime, int limit, long offset, String query) {
      this.kind = 0;
      this.sourceId = sourceId;
      this.ascending = ascending;
      this.fromTime = fromTime;
      this.limit = limit;
      this.offset = offset;
      this.query = query;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.kind) {
         case 0:
            // A value that is not a SnapshotStore fails the cast with ClassCastException before
            // either query is called.
            return MangaDao_Impl.runQuery(this.sourceId, this.limit, this.fromTime, this.offset, (SnapshotStore) value, this.query, this.ascending);
         default:
            // Every kind other than 0 uses the alternate query.
            return MangaDao_Impl.runAlternateQuery(this.sourceId, this.limit, this.fromTime, this.offset, (SnapshotStore) value, this.query, this.ascending);
      }
   }

   /**
    * This constructor sets kind 1, so invoke runs runAlternateQuery.
    */
   public MangaQueryFunction(long fromTime, String query, int sourceId, boolean ascending, long offset, int limit) {
      this.kind = 1;
      this.fromTime = fromTime;
      this.query = query;
      this.sourceId = sourceId;
      this.ascending = ascending;
      this.offset = offset;
      this.limit = limit;
   }
}
