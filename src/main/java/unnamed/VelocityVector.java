/*
 * Packs a 2D velocity into one long, with x's float bits in the high 32 bits and y's in the low
 * 32, and does component-wise arithmetic on that packed form. Equality and hashing compare raw
 * bits, so 0.0 and -0.0 count as different values.
 */
package unnamed;

public final class VelocityVector {
   public final long packedValue;

   public VelocityVector(long packedValue) {
      this.packedValue = packedValue;
   }

   public static final long plus(long a, long b) {
      // Each half is unpacked, added as floats and repacked. Masking with 4294967295 keeps the low
      // word's sign bits out of the high word. Example: (1, 2) plus (3, -1) gives (4, 1).
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(a >> 32)) + Float.intBitsToFloat((int)(b >> 32))) << 32
         | Float.floatToRawIntBits(Float.intBitsToFloat((int)(a & 4294967295L)) + Float.intBitsToFloat((int)(b & 4294967295L))) & 4294967295L;
   }

   public static final long minus(long a, long b) {
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(a >> 32)) - Float.intBitsToFloat((int)(b >> 32))) << 32
         | Float.floatToRawIntBits(Float.intBitsToFloat((int)(a & 4294967295L)) - Float.intBitsToFloat((int)(b & 4294967295L))) & 4294967295L;
   }

   public static final long times(float k, long $this$times) {
      // Scales both components by k. Example: k 2 turns (1.5, -3) into (3, -6).
      return (long)Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$times >> 32)) * k) << 32
         | Float.floatToRawIntBits(Float.intBitsToFloat((int)($this$times & 4294967295L)) * k) & 4294967295L;
   }

   public static final float getX(long $this$x) {
      return Float.intBitsToFloat((int)($this$x >> 32));
   }

   public static final float getY(long $this$y) {
      // The int cast keeps only the low 32 bits, which hold y.
      return Float.intBitsToFloat((int)($this$y & 4294967295L));
   }

   // bits set in changed take that component from the packed value instead of the argument
   public static long pack(long $this$copy, float x, float y, int changed) {
      // Example: packed (5, 6) with arguments (7, 8) gives (5, 8) for changed 1 and (7, 8) for
      // changed 0.
      if ((changed & 1) != 0) {
         x = Float.intBitsToFloat((int)($this$copy >> 32));
      }

      if ((changed & 2) != 0) {
         y = Float.intBitsToFloat((int)($this$copy & 4294967295L));
      }

      return (long)Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
   }

   public static String toPxPerSecString(long $this$toPxPerSecString) {
      StringBuilder builder = new StringBuilder("(");
      builder.append(getX($this$toPxPerSecString));
      builder.append(", ");
      builder.append(getY($this$toPxPerSecString));
      builder.append(") px/sec");
      // Example output: "(1.5, -2.0) px/sec".
      return builder.toString();
   }

   public final boolean equals(Object other) {
      if (!(other instanceof VelocityVector)) {
         return false;
      } else {
         long value = this.packedValue;
         return value == ((VelocityVector)other).packedValue;
      }
   }

   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   public final String toString() {
      return toPxPerSecString(this.packedValue);
   }
}
