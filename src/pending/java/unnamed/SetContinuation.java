/*
 * Holds BookSyncProcessor.sync's state across suspension, including the LinkedHashSet in flow. On
 * resume it stores the result, sets the top bit of label and calls sync again with null arguments
 * and itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashSet;

public final class SetContinuation extends ContinuationImpl {
    public LinkedHashSet flow;
    public Object result;
    public int label;
    public final BookSyncProcessor owner;

    public SetContinuation(BookSyncProcessor bookSyncProcessor, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.owner = bookSyncProcessor;
    }

    @Override // unnamed.ContextScope
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sync(null, null, this);
    }
}
