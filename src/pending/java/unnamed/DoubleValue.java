/*
 * Boxed double value. Its equals and hashCode go by the bits of Double.compare, so NaN equals NaN
 * but 0.0 does not equal -0.0.
 */
package unnamed;

public final class DoubleValue extends ValueBase {
   public final double value;

   @Override
   public final Object getValue() {
      // Autoboxes to a new Double on each call.
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoubleValue)) {
         return false;
      } else {
         DoubleValue that = (DoubleValue)other;
         return Double.compare(this.value, that.value) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Double.hashCode(this.value);
   }

   public DoubleValue(double value) {
      this.value = value;
   }
}
