/*
 * Holds a suspended awaitResult call's state. On resume it stores the result, sets the top bit of
 * label and calls ResumeOwner.awaitResult again with itself.
 */
package unnamed;

public final class ResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NoOpCallback state;
    public Object result;
    public int label;
    public final ResumeOwner owner;

    public ResumeContinuation(ResumeOwner resumeOwner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = resumeOwner;
    }

    @Override // unnamed.ContextScope
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(this);
    }
}
