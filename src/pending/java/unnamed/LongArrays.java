package unnamed;

public abstract class LongArrays {
   public static final long[] empty;

   static {
      new LongContainer(0);
      // Shared zero-length array, so callers need not allocate a fresh empty one.
      empty = new long[0];
   }
}
