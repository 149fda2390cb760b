/*
 * Immutable record of a fling: starting velocity, distance covered and duration, with value
 * equality and hashing over all three fields.
 */
package unnamed;

public final class FlingInfo {
   public final float initialVelocity;
   public final float distance;
   public final long duration;

   public FlingInfo(float initialVelocity, float distance, long duration) {
      this.initialVelocity = initialVelocity;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FlingInfo)) {
         return false;
      }
      FlingInfo info = (FlingInfo) other;
      // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
      // consistent with Float.hashCode.
      if (Float.compare(this.initialVelocity, info.initialVelocity) != 0) {
         return false;
      }
      if (Float.compare(this.distance, info.distance) != 0) {
         return false;
      }
      return this.duration == info.duration;
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier chain: velocity, then distance, with the duration's hash
      // added last.
      int combined = (Float.hashCode(this.initialVelocity) * 31 + Float.hashCode(this.distance)) * 31;
      return Long.hashCode(this.duration) + combined;
   }

   @Override
   public final String toString() {
      return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + duration + ")";
   }
}
