/*
 * Builds a new DismissalGuard from the given marker and context on every create call.
 */
package unnamed;

public final class CoroutineAdapterFactory implements Provider2 {
    @Override
    public final SuspendAdapter create(EmptyMarker marker, ProviderContext context) {
        return new DismissalGuard(marker, context);
    }
}
