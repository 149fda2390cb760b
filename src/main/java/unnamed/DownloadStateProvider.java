/*
 * Marker interface that adds no members to DisposableJob.
 */
package unnamed;

public interface DownloadStateProvider extends DisposableJob {}
