/*
 * Provides one shared zero-length long array, so callers need not allocate their own.
 */
package unnamed;

import androidx.collection.MutableLongList;

public abstract class LongArrays {
   public static final long[] empty;

   static {
      new MutableLongList(0);
      empty = new long[0];
   }
}
