/*
 * One-method test on an untyped object, returning true or false.
 */
package unnamed;

public interface Predicate {
    boolean test(Object obj);
}
