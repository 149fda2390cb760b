/*
 * Lifecycle observer that registers itself with its host's registry on start and removes itself on
 * stop; host must be set before either callback runs.
 */
package unnamed;

public final class ReaderSubscriber extends ModifierNode implements LifecycleObserver {
    public SessionHost host;

    @Override
    public final void onStop() {
        this.host.registry.detach(this);
    }

    @Override
    public final void onStart() {
        this.host.registry.attach(this);
    }
}
