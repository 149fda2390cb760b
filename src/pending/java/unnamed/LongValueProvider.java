/*
 * Holds a long. get wraps it in a fresh LongValue on each call, and equality and hashing compare
 * only the stored value.
 */
package unnamed;

public final class LongValueProvider extends ValueBase {
   public final long value;

   public LongValueProvider(long value) {
      this.value = value;
   }

   @Override
   public Object get() {
      // Each call allocates a new LongValue, so two calls return distinct objects that hold the
      // same number.
      return new LongValue(this.value);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LongValueProvider)) {
         return false;
      } else {
         // Two providers are equal exactly when they hold the same long, for example 5L and 5L.
         return this.value == ((LongValueProvider)other).value;
      }
   }

   @Override
   public int hashCode() {
      return Long.hashCode(this.value);
   }
}
