/*
 * Decorates a SelectHandle so that selecting it also stores value into owner through
 * ProgressTracker.ownerUpdater. Cancellation and context queries pass straight to the delegate.
 */
package unnamed;

public final class ContextRestoringContinuation implements SelectHandle {
    public final ProgressTracker owner;
    public final SelectHandle delegate;
    public final Object value;

    public ContextRestoringContinuation(ProgressTracker progressTracker, SelectHandle selectHandle, Object obj) {
        this.owner = progressTracker;
        this.delegate = selectHandle;
        this.value = obj;
    }

    @Override // SelectHandle
    public final void onCancelled(WaitSegment waitSegment, int i) {
        this.delegate.onCancelled(waitSegment, i);
    }

    @Override // SelectHandle
    public final boolean trySelect(Object obj, Object obj2) {
        boolean d = this.delegate.trySelect(obj, obj2);
        if (d) {
            // Owner is updated only after the delegate accepts the selection, so a failed
            // trySelect leaves it unchanged.
            ProgressTracker.ownerUpdater.set(owner, value);
        }
        return d;
    }

    @Override // SelectHandle
    public final void selectInRegistration(Object obj) {
        // Here the owner is set before delegating, so it is already in place while the delegate
        // runs.
        ProgressTracker.ownerUpdater.set(owner, value);
        this.delegate.selectInRegistration(obj);
    }

    @Override // SelectHandle
    public final ElementContext getContext() {
        return this.delegate.getContext();
    }
}
