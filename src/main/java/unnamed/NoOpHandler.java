/*
 * Final class implementing DisposableJob, with no members of its own.
 */
package unnamed;

public final class NoOpHandler implements DisposableJob
{
}
