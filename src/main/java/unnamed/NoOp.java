/*
 * Holds one shared instance in INSTANCE; the class has no state or behavior.
 */
package unnamed;

public final class NoOp {
    public static final NoOp INSTANCE = new NoOp();
}
