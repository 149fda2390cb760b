/*
 * Holds a single SharedSpec instance, created once when the class loads.
 */
package unnamed;

public abstract class SharedDefaults3 {
    public static final SharedSpec DEFAULT_SPEC = new SharedSpec(4, (byte) 4);
}
