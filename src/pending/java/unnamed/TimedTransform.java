/*
 * Function that takes a FrameContext, builds a spacer from half of a value packed in its bounds,
 * and runs a timed action with the stored sink and repeat flag.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class TimedTransform implements Function1 {
    public final long duration;
    public final Function0 sink;
    public final boolean repeat;

    public TimedTransform(long duration, Function0 sink, boolean repeat) {
        this.duration = duration;
        this.sink = sink;
        this.repeat = repeat;
    }

    @Override
    public final Object invoke(Object obj) {
        FrameContext frameContext = (FrameContext) obj;
        // Half of the width packed in the upper 32 bits of the size
        SpacerLayout spacer = SpacerComposable.createSpacer(frameContext, Float.intBitsToFloat((int) (frameContext.bounds.packedSize() >> 32)) / 2.0f);
        // Pairs the stored duration with the constant 5.
        Timing timing = new Timing(this.duration, 5);
        return frameContext.execute(new ActionLambda2((byte) 0, this.sink, spacer, timing, this.repeat));
    }
}
