/*
 * Concrete ItemProcessor whose descriptor is its upstream flow; copyWith builds a new instance
 * over the same upstream with the given cache flow, int and overflow policy, and leaves this
 * instance unchanged.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ItemProcessorImpl extends ItemProcessor {
    @Override
    public final CoroutineFlow getDescriptor() {
        return this.upstream;
    }

    @Override
    public final ItemWriter copyWith(CacheFlow cacheFlow, int i, BufferOverflow bufferOverflow) {
        return new ItemProcessorImpl(this.upstream, cacheFlow, i, bufferOverflow);
    }

    public ItemProcessorImpl(CoroutineFlow coroutineFlow, CacheFlow cacheFlow, int i, BufferOverflow bufferOverflow) {
        super(coroutineFlow, cacheFlow, i, bufferOverflow);
    }
}
