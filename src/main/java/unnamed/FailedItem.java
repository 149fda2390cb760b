/*
 * Indexed item that wraps an error, with its index fixed at Integer.MAX_VALUE.
 */
package unnamed;

public final class FailedItem extends IndexedItem {
   public final Throwable error;

   public FailedItem(Throwable error) {
      super(Integer.MAX_VALUE);
      this.error = error;
   }
}
