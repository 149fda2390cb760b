/*
 * A two-argument test that returns true or false for a pair of values.
 */
package unnamed;

public interface ValuePredicate {
   boolean test(final Object p0, final Object p1);
}
