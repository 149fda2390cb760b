/*
 * Box-with-constraints scope that pairs a density with packed layout constraints. Two scopes are
 * equal when both the density and the constraints match. hashCode mixes the same two values, so
 * equal scopes hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BoxConstraintsScope implements BoxLayoutScope, ConstraintsScope {
   public final long constraints;
   public final Config density;

   public BoxConstraintsScope(MeasureContext density, long constraints) {
      this.density = density;
      this.constraints = constraints;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof BoxConstraintsScope) {
            BoxConstraintsScope scope = (BoxConstraintsScope) other;
            if (Intrinsics.areEqual(this.density, scope.density) && ConstraintValues.same(this.constraints, scope.constraints)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * If the constraints have a bounded width, the maximum width in pixels is converted to dp
    * through the density. Otherwise the result is positive infinity.
    */
   public final float maxWidth() {
      long constraints = this.constraints;
      if (ConstraintValues.hasBoundedWidth(constraints)) {
         int maxWidth = ConstraintValues.maxWidthOf(constraints);
         return this.density.toDp(maxWidth);
      } else {
         return Float.POSITIVE_INFINITY;
      }
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.constraints) + this.density.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + ConstraintValues.describe(this.constraints) + ')';
   }
}
