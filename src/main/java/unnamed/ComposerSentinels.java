/*
 * Holds the Compose runtime's marker for a remember slot that has never been written.
 */
package unnamed;

public final class ComposerSentinels {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
}
