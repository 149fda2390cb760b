/*
 * Runs one of two optional callbacks and always returns kotlin Unit. When useFirst is set it
 * invokes first, otherwise second, and it skips the call if the chosen callback is null. The
 * callback's own return value is dropped.
 */
package unnamed;

public final class ConditionalInvoker implements ActionCallback {
    public final byte kind;
    public final boolean useFirst;
    public final ActionCallback first;
    public final ActionCallback second;

    public ConditionalInvoker(
            final boolean useFirst,
            final ActionCallback first,
            final ActionCallback second,
            final byte mode) {
        this.kind = mode;
        this.useFirst = useFirst;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // Both kind values take the same path, so kind never changes which callback runs. For
        // example, with useFirst false and second null, nothing is called at all.
        switch (this.kind) {
            case 0:
                if (this.useFirst) {
                    if (this.first != null) {
                        this.first.invoke();
                    }
                } else if (this.second != null) {
                    this.second.invoke();
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.useFirst) {
                    if (this.first != null) {
                        this.first.invoke();
                    }
                } else if (this.second != null) {
                    this.second.invoke();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
