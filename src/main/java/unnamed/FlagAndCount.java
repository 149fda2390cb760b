/*
 * Immutable boolean-and-int pair; EMPTY is the shared false, zero value.
 */
package unnamed;

public final class FlagAndCount {

   public static final FlagAndCount EMPTY = new FlagAndCount(false, 0);

   public final boolean flag;

   public final int count;

   public FlagAndCount(boolean flag, int count) {
      this.flag = flag;
      this.count = count;
   }

}
