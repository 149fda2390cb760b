/*
 * Immutable wrapper around a single Delegate reference, with no behaviour.
 */
package unnamed;

public final class DelegateHolder {

    public final Delegate delegate;

    public DelegateHolder(final Delegate delegate)
    {
        this.delegate = delegate;
    }

}
