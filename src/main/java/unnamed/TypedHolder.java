/*
 * Pairs a ComposeInvoker with a kind byte and has no behavior of its own.
 */
package unnamed;

public final class TypedHolder {
    public final byte kind;
    public final ComposeInvoker invoker;

    public TypedHolder(ComposeInvoker invoker, byte kind) {
        this.kind = kind;
        this.invoker = invoker;
    }
}
