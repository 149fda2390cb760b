/*
 * Suspension state for DataStoreEmitter.collectInternal: on resume it stores the result, flags the
 * label and enters collectInternal again with itself.
 */
package unnamed;

public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DataStoreEmitter emitter;

    public ResultContinuation2(DataStoreEmitter dataStoreEmitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = dataStoreEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its low bits, so collectInternal gets this
        // continuation back with the flag set.
        this.label |= Integer.MIN_VALUE;
        DataStoreEmitter dataStoreEmitter = this.emitter;
        return dataStoreEmitter.collectInternal(null, this);
    }
}
