/*
 * Declares a function taking five objects and returning an object.
 */
package unnamed;

public interface FiveArgFunction extends BlockFunction {
    Object invoke(Object first, Object second, Object third, Object fourth, Object fifth);
}
