/*
 * Holds DEFAULT_INDEX, fixed at 0, and its static setup also builds a list of the even offsets
 * from -8 to 8, leaving out 0.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public abstract class ShiftTable {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      CollectionsKt.listOf(new Integer[]{Integer.valueOf(-8), Integer.valueOf(-6), Integer.valueOf(-4), Integer.valueOf(-2), Integer.valueOf(2), Integer.valueOf(4), Integer.valueOf(6), Integer.valueOf(8)});
   }
}
