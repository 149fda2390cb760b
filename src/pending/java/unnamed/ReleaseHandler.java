/*
 * Cancellation hook that forwards onCancel straight to its owner's release and holds no other
 * state.
 */
package unnamed;

public final class ReleaseHandler implements Releasable {
    public final ReleaseOwner owner;

    public ReleaseHandler(ReleaseOwner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        this.owner.release();
    }
}
