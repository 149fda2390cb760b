/*
 * Declares a source whose get returns a value, extending Observer2.
 */
package unnamed;

public interface Provider extends Observer2 {
    Object get();
}
