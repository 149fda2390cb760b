/*
 * Holds shared alignment and arrangement constants plus three static routines that place items
 * along one axis. Each routine takes the total space, the item sizes and an output array at least
 * as long as the sizes, and writes each item's start offset into it. With the reverse flag set,
 * sizes are walked from the last index, so the last item is placed first. Offsets are accumulated
 * as floats and rounded per item, so rounding does not build up across items.
 */
package unnamed;

public final class ColorTokens
{
   public static final EdgeAlignment TopOrStart;
   public static final EdgeAlignment BottomOrEnd;
   public static final CoroutineContext2 Center;
   public static final WebDavTransfer AbsoluteStart;
   public static final WebDavTransfer AbsoluteEnd;
   public static final WebDavTransfer SpaceBetween;
   
   /**
    * Centers the whole block by putting half the leftover space before the first item: total 100
    * with sizes [20,30] starts at 25 and gives [25,45]; reversed it gives [55,25].
    */
   public static void arrangeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
      int index = 0;
      int consumed = 0;
      for (int size : sizes) {
         consumed += size;
      }

      // When the items exceed the total this is negative, so the block then starts before zero.
      float current = (totalSize - consumed) / 2.0F;
      if (!reverseInput) {
         int length = sizes.length;
         int position = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[position] = Math.round(current);
            current += (float)size;
            index++;
            position++;
         }
      } else {
         for (int position = sizes.length - 1; -1 < position; position--) {
            int size = sizes[position];
            outPositions[position] = Math.round(current);
            current += (float)size;
         }
      }
   }
   
   /**
    * Puts the first placed item at 0 and spreads the leftover space into the gaps between items;
    * an empty sizes array writes nothing. Total 100 with sizes [20,20,20] gives a gap of 20 and
    * positions [0,40,80].
    */
   public static void arrangeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
      if (sizes.length != 0) {
         int index = 0;
         int consumed = 0;
         for (int size : sizes) {
            consumed += size;
         }

         // Using max with 1 avoids dividing by zero for a single item, whose gap then equals all
         // of the leftover space.
         float gap = (float)(totalSize - consumed) / Math.max(sizes.length - 1, 1);
         float current;
         // A single reversed item starts at the full gap, which puts its end flush with the total.
         if (reverseInput && sizes.length == 1) {
            current = gap;
         } else {
            current = 0.0F;
         }

         if (!reverseInput) {
            int length = sizes.length;
            int position = 0;
            while (index < length) {
               int size = sizes[index];
               outPositions[position] = Math.round(current);
               current += size + gap;
               index++;
               position++;
            }
         } else {
            for (int position = sizes.length - 1; -1 < position; position--) {
               int size = sizes[position];
               outPositions[position] = Math.round(current);
               current += size + gap;
            }
         }
      }
   }
   
   /**
    * Splits the leftover space into sizes.length+1 equal gaps, including one before the first item
    * and one after the last. Total 100 with sizes [20,20] gives a gap of 20 and positions [20,60].
    */
   public static void arrangeSpaceAround(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
      int index = 0;
      int consumed = 0;
      for (int size : sizes) {
         consumed += size;
      }

      float gap = (float)(totalSize - consumed) / (sizes.length + 1);
      if (!reverseInput) {
         int length = sizes.length;
         float current = gap;
         int position = 0;
         while (index < length) {
            int size = sizes[index];
            outPositions[position] = Math.round(current);
            current += size + gap;
            index++;
            position++;
         }
      } else {
         int position = sizes.length - 1;
         float current = gap;
         for (; -1 < position; position--) {
            int size = sizes[position];
            outPositions[position] = Math.round(current);
            current += size + gap;
         }
      }
   }
   
   static {
      TopOrStart = new EdgeAlignment((byte)3);
      BottomOrEnd = new EdgeAlignment((byte)2);
      Center = new CoroutineContext2();
      AbsoluteStart = new WebDavTransfer((byte)13);
      AbsoluteEnd = new WebDavTransfer((byte)15);
      SpaceBetween = new WebDavTransfer((byte)14);
   }
}
