/*
 * Maps a path string to the SnapshotStore that resolve returns.
 */
package unnamed;

public interface PathResolver {
    SnapshotStore resolve(String path);
}
