/*
 * Exposes two values; matches() is true only when both arguments equal them, in order.
 */
package unnamed;

public interface PairMatcher {
   Object first();

   Object second();

   default boolean matches(Object firstValue, Object secondValue) {
      return firstValue.equals(this.first()) && secondValue.equals(this.second());
   }
}
