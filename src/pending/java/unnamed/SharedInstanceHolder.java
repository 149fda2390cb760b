/*
 * A singleton HolderBase subclass with no members of its own, reached through Instance.
 */
package unnamed;

public final class SharedInstanceHolder extends HolderBase {
    public static final SharedInstanceHolder Instance = new SharedInstanceHolder();
}
