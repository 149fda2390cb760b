/*
 * Continuation frame for Calibrator.calibrate: resuming it stores the outcome and re-enters
 * calibrate with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public final Calibrator calibrator;
    public int label;
    public Object result;

    public DelegatingContinuation(Calibrator calibrator, Continuation continuation) {
        super(continuation);
        this.calibrator = calibrator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed before calibrate runs again.
        this.label |= Integer.MIN_VALUE;
        return this.calibrator.calibrate(0.0f, this);
    }
}
