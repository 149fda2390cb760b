/*
 * Channel that holds a single float. Index 0 is its only component: reads at any other index give
 * 0 and writes to them are dropped. Equality and hashing depend only on that value.
 */
package unnamed;

public final class FloatVector1D extends FloatChannel {
   public float value;

   public FloatVector1D(float value) {
      super();
      this.value = value;
   }

   @Override
   public float get(int index) {
      float result;
      // For example, get(0) returns the stored value and get(3) returns 0.0.
      if (index == 0) {
         result = this.value;
      } else {
         result = 0.0F;
      }

      return result;
   }

   @Override
   public void reset() {
      this.value = 0.0F;
   }

   @Override
   public void set(float value, int index) {
      // A write to index 1 or higher leaves value unchanged, and no error is raised.
      if (index == 0) {
         this.value = value;
      }

   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Only another FloatVector1D can be equal, and only when its value compares equal with ==.
      if (other instanceof FloatVector1D && ((FloatVector1D)other).value == this.value) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AnimationVector1D: value = ");
      builder.append(this.value);
      return builder.toString();
   }
}
