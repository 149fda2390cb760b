/*
 * Lifecycle hooks whose defaults do nothing; prepare completes at once with the unit value.
 */
package unnamed;

public interface Startable {
    default Object prepare(SuspendingCallContinuation continuation) {
        return UnitValue.INSTANCE;
    }

    default void release() {}

    default void start() {}
}
