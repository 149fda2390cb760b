/*
 * Pairs a MutableState2 of metadata with a DatabaseHolder in two final fields, with no behaviour
 * of its own.
 */
package unnamed;

public final class LoadedBookPair {
   public final MutableState2 metadata;
   public final DatabaseHolder pageInfo;

   public LoadedBookPair(final MutableState2 metadata, final DatabaseHolder pageInfo) {
      this.metadata = metadata;
      this.pageInfo = pageInfo;
   }
}
