/*
 * Mapper decorator: it asks the wrapped mapper for a TransitionSpec and returns that spec wrapped
 * in a DelayedTransition with the fixed delay.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutSource implements Mapper {
    public final Mapper source;
    public final long delay;

    public TimeoutSource(SpecMapper factory, long delay) {
        this.source = factory;
        this.delay = delay;
    }

    @Override
    public final TransitionSpec map(MapperInput input) {
        TransitionSpec spec = this.source.map(input);
        return new DelayedTransition(spec, this.delay);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TimeoutSource)) {
            return false;
        }
        TimeoutSource timeoutSource = (TimeoutSource) other;
        // Equality needs both the same delay and equal wrapped mappers; hashCode mixes the same
        // two fields, so the two methods agree.
        return timeoutSource.delay == this.delay && Intrinsics.areEqual(timeoutSource.source, this.source);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.delay) + (this.source.hashCode() * 31);
    }
}
