/*
 * Makes isEnabled of Animation default to false for implementors.
 */
package unnamed;

public interface DefaultFalseFlag extends Animation {
   @Override
   default boolean isEnabled() {
      return false;
   }
}
