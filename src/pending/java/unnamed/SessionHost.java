/*
 * Declares session operations: open and register by key, accept values, attach configuration,
 * release.
 */
package unnamed;

public interface SessionHost {
    void release();

    SessionHandle open(SessionKey key);

    void accept(Object value);

    void register(SessionKey key, SessionListener listener);

    void attach(SessionConfig config);
}
