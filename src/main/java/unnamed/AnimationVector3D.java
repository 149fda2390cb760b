/*
 * Holds three float components addressed by index 0, 1 and 2 through the FloatChannel get/set
 * pair, so generic channel code can read and write x, y and z without knowing the concrete type.
 * getSize reports 3 so callers loop over exactly these indices, and both reset and copy produce an
 * all-zero vector.
 */
package unnamed;

public final class AnimationVector3D extends FloatChannel {
   public float xValue;
   public float yValue;
   public float zValue;

   public AnimationVector3D(float xValue, float yValue, float zValue) {
      this.xValue = xValue;
      this.yValue = yValue;
      this.zValue = zValue;
   }

   @Override
   public final float get(int index) {
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               return 0.0F;
            } else {
               return this.zValue;
            }
         } else {
            return this.yValue;
         }
      } else {
         return this.xValue;
      }
   }

   @Override
   public final int getSize() {
      return 3;
   }

   @Override
   public final FloatChannel copy() {
      return new AnimationVector3D(0.0F, 0.0F, 0.0F);
   }

   @Override
   public final void reset() {
      this.xValue = 0.0f;
      this.yValue = 0.0f;
      this.zValue = 0.0f;
   }

   @Override
   public final void set(float value, int index) {
      if (index != 0) {
         if (index != 1) {
            if (index == 2) {
               this.zValue = value;
            }
         } else {
            this.yValue = value;
         }
      } else {
         this.xValue = value;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof AnimationVector3D) {
         AnimationVector3D vector3D = (AnimationVector3D) other;
         if (vector3D.xValue == this.xValue && vector3D.yValue == this.yValue && vector3D.zValue == this.zValue) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Seeds with x's hash, folds y in through StringHashLayoutHelpers.combine applied to result
      // * 31, then adds z's hash.
      int result = Float.hashCode(this.xValue);
      result = StringHashLayoutHelpers.combine(result * 31, this.yValue, 31);
      result += Float.hashCode(this.zValue);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder();
      sb = sb.append("AnimationVector3D: v1 = ").append(this.xValue).append(", v2 = ");
      sb = sb.append(this.yValue).append(", v3 = ");
      sb = sb.append(this.zValue);
      return sb.toString();
   }
}
