/*
 * Xorshift generator over five 32-bit state words plus an additive counter, seeded once from
 * java.util.Random.
 */
package unnamed;

import java.io.Serializable;
import java.util.Random;

public final class XorShiftRandom extends RandomSource implements Serializable {
   public int addend;
   public int stateX;
   public int stateY;
   public int stateZ;
   public int stateW;
   public int stateV;

   @Override
   public final int nextBits(int bitCount) {
      int shift = 32 - bitCount;
      int negated = -bitCount;
      // Keeps the top bitCount bits: 8 gives a shift of 24 and a value in 0..255. The mask is all
      // ones for bitCount above 0 and zero for 0, so nextBits(0) returns 0.
      return this.nextInt() >>> shift & negated >> 31;
   }

   @Override
   public final int nextInt() {
      int x = this.stateX;
      int t = x ^ x >>> 2;
      this.stateX = this.stateY;
      this.stateY = this.stateZ;
      this.stateZ = this.stateW;
      x = this.stateV;
      this.stateW = x;
      // Shifts the five words down one place and builds the newest word from the oldest and the
      // previous newest; the counter is then added to the result.
      this.stateV = t ^ t << 1 ^ x ^ x << 4;
      x = this.addend;
      int next = 362437 + x;
      this.addend = next;
      return next + this.stateV;
   }

   public XorShiftRandom() {
      super(0);
      Random seeder = new Random();
      do {
         this.stateX = seeder.nextInt();
         this.stateY = seeder.nextInt();
         this.stateZ = seeder.nextInt();
         this.stateW = seeder.nextInt();
         this.stateV = seeder.nextInt();
      } while ((this.stateX | this.stateY | this.stateZ | this.stateW | this.stateV) == 0);
   }
}
