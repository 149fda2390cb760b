/*
 * Looks up a SnapshotEntry by string key, and must be closed when no longer needed.
 */
package unnamed;

public interface SnapshotStore extends AutoCloseable {
    SnapshotEntry get(String key);
}
