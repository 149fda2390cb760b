/*
 * Interface for objects that expose a DisposableCache through getJob.
 */
package unnamed;

public interface HasJobState {
    DisposableCache getJob();
}
