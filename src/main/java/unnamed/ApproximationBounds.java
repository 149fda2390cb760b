/*
 * Immutable pair of a lower and an upper bound of any type, either of which may be null, with
 * value equality: two instances are equal only when both bounds match under null-tolerant
 * comparison.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds {
   public final Object lower;
   public final Object upper;

   public ApproximationBounds(Object lower, Object upper) {
      this.lower = lower;
      this.upper = upper;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ApproximationBounds)) {
         return false;
      }
      ApproximationBounds bounds = (ApproximationBounds) other;
      if (!Intrinsics.areEqual(this.lower, bounds.lower)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.upper, bounds.upper)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Object lower = this.lower;
      // Null bounds hash as 0, and the lower hash is scaled by 31 before the upper is added, so
      // swapping the two bounds usually changes the hash.
      int result = (lower == null ? 0 : lower.hashCode()) * 31;
      Object upper = this.upper;
      return result + (upper != null ? upper.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "ApproximationBounds(lower=" + lower + ", upper=" + upper + ")";
   }
}
