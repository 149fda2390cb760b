/*
 * Declares one shared static state handle, created once at class load.
 */
package unnamed;

public abstract class ServiceHolder implements ScopeOwner {
    public static final StateHandle STATE = TimeoutKt.create(new ZeroInitializer(0));
}
