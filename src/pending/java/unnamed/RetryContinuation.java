/*
 * A continuation for a CodepointTrieBuilder's execute method, carrying a result, a label and a
 * saved LoadStatus between calls.
 */
package unnamed;

public final class RetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public LoadStatus savedStatus;
    public final CodepointTrieBuilder owner;

    public RetryContinuation(CodepointTrieBuilder owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Stores the resumed value and sets the top bit of label, then calls owner.execute again
        // with this same object.
        this.result = $result;
        this.label |= 0x80000000;
        return this.owner.execute(this);
    }
}
