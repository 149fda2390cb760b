/*
 * Flow source that collects an upstream DispatchFlow under a concurrency bound, either straight
 * into a Subject or through a producer channel. collectFlow builds a subscription sized by the
 * concurrency and wraps the subject in a sink. It passes both, with the caller's Job, to a
 * ProducerAction that collects the source. fuse rebuilds the operator with a new context, capacity
 * and overflow policy and keeps the same source and concurrency.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class ChannelMerge extends FlowSource {

    public final DispatchFlow source;
    public final int concurrency;
    private final BufferOverflow overflowPolicy;

    /**
     * i is the concurrency bound. i2 and the overflow policy go to the base class, and the policy
     * is also kept here for the channel buffer that produceChannel creates.
     */
    public ChannelMerge(DispatchFlow source, int i, ElementContext context, int i2, BufferOverflow bufferOverflow) {
        super(context, i2, bufferOverflow);
        this.source = source;
        this.concurrency = i;
        this.overflowPolicy = bufferOverflow;
    }

    @Override
    public String describeParams() {
        return "concurrency=" + this.concurrency;
    }

    @Override
    public ChannelProducer produceChannel(CoroutineContextOwner coroutineScope) {
        SuspendBlock sequenceScope = new SuspendBlock(this, null, (byte) 7);
        ChannelSender defaultBuffer = ChannelFactory.create( this.bufferSize, 4, this.overflowPolicy );
        ElementContext interceptor = ColorUtils.newContext( coroutineScope, this.capacity );
        ChannelProducer impl = new ChannelProducer( interceptor, defaultBuffer, true, true );
        impl.start( CoroutineStart.DEFAULT, impl, sequenceScope );
        return impl;
    }

    @Override
    public Object collectFlow(Subject subject, Continuation continuation) {
        // reading the field makes sure ConcurrencyLimits is initialized
        int limit = ConcurrencyLimits.DEFAULT;
        FlowSubscription subscription = new FlowSubscription(this.concurrency);
        FlowSink sinkSubscriber = new FlowSink(subject);
        // Null when the coroutine context holds no element under that key.
        Job2 job = (Job2) continuation.getContext().get(OpdsBookHandler.variantS);
        ProducerAction up = new ProducerAction(job, subscription, subject, sinkSubscriber, (byte) 0);
        Object obj = this.source.collect(up, continuation);
        // The suspension marker is passed back so the caller suspends; any other result means
        // collection has finished.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }

    @Override
    public FlowSource fuse(ElementContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new ChannelMerge(this.source, this.concurrency, coroutineContext, i, bufferOverflow);
    }
}
