/*
 * Resumption state for DataStoreWriter.updateData. invokeSuspend records the resumed result, sets
 * the sign bit of label and calls updateData again with this object, whose fields carry the values
 * kept between calls.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public ErrorMessage L$3;
    public ChannelHost L$4;
    public Object result;
    public int label;
    public final DataStoreWriter this$0;

    public SuspendingContinuation(DataStoreWriter dataStoreWriter, ContinuationImpl interceptableContinuation) {
        super(interceptableContinuation);
        this.this$0 = dataStoreWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateData(null, this);
    }
}
