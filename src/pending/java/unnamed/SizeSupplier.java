/*
 * Action that returns, as a float, the owner's primary metric when kind is 0, and the secondary
 * metric for any other kind.
 */
package unnamed;

public final class SizeSupplier implements Action {
    public final BookKeyNode owner;
    public final byte kind;

    public SizeSupplier(BookKeyNode owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        byte kindd = this.kind;
        BookKeyNode ownerf = this.owner;
        if (kindd == 0) {
            return (float) ownerf.metrics.primary.current();
        }
        return (float) ownerf.metrics.secondary.current();
    }
}
