/*
 * Helpers that throw unconditionally: each call raises an argument or a state exception carrying
 * the given message.
 */
package unnamed;

public abstract class Preconditions {
    public static final void requireArgument(String lazyMessage) {
        throw new IllegalArgumentException(lazyMessage);
    }

    public static final void checkState(String lazyMessage) {
        throw new IllegalStateException(lazyMessage);
    }
}
