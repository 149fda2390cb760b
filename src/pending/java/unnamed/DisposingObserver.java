/*
 * Observer that disposes its DisposableSlot when an error arrives and always reports itself as not
 * disposed.
 */
package unnamed;

public final class DisposingObserver extends AbstractObserver {

    public final DisposableSlot subscription;

    public DisposingObserver(DisposableSlot subscription) {
        this.subscription = subscription;
    }

    @Override
    public void onError(Throwable t) {
        this.subscription.dispose();
    }

    @Override
    public boolean isDisposed() {
        return false;
    }
}
