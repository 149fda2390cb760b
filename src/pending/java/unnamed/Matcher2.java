/*
 * A contract that tests a w85 value for acceptance and reports whether it is ready.
 */
package unnamed;

public interface Matcher2 {
    boolean accepts(w85 size);

    boolean isReady();
}
