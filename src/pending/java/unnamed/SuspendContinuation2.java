/*
 * Continuation for owner.run: on resumption it saves the result, sets the top bit of label, and
 * calls run again with itself, returning whatever run returns.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final CodepointTrieBuilder owner;

    public SuspendContinuation2(CodepointTrieBuilder owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.run(this);
    }
}
