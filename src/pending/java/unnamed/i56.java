/*
 * Immutable triple of two ints and a w71. Equality and hashing cover all three values. a builds a
 * dy1 from the same three values and ignores the converter it is given.
 */
package unnamed;

public final class i56 implements m71 {
   public final int a;
   public final int b;
   public final w71 c;

   // Bit 0 of the mask selects the default 300, bit 2 the default of x71.
   public i56(int a, w71 c, int defaultsMask) {
      // b is always 0 through this constructor; for example, mask 5 gives (300, 0, x71.a).
      this((defaultsMask & 1) != 0 ? 300 : a, 0, (defaultsMask & 4) != 0 ? x71.a : c);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof i56) {
         i56 that = (i56)other;
         if (that.a == this.a && that.b == this.b && ObjectsUtil.s(that.c, this.c)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // For example, c hashing to 7 with a = 300 and b = 0 gives (7 + 9300) * 31 = 288517.
      return (this.c.hashCode() + this.a * 31) * 31 + this.b;
   }

   @Override
   public final jd6 a(j56 converter) {
      return new dy1(this.a, this.b, this.c);
   }

   public i56(int a, int b, w71 c) {
      this.a = a;
      this.b = b;
      this.c = c;
   }
}
