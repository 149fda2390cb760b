/*
 * Holds resumption state for WebDavWizardKt.loadEntries. When resumed, it saves the incoming
 * result, sets the top bit of label and calls loadEntries again with null arguments and itself as
 * the continuation.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

public final class LoadShelvesContinuation extends InterceptableContinuation {
    public MutableState firstState;
    public MutableState secondState;
    public Object result;
    public int label;

    public LoadShelvesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return WebDavWizardKt.loadEntries(null, null, null, null, null, this);
    }
}
