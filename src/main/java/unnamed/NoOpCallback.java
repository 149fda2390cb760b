/*
 * Final DisposableJob implementation that adds no fields or methods of its own.
 */
package unnamed;

public final class NoOpCallback implements DisposableJob {
}
