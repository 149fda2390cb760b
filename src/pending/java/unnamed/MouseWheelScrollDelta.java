/*
 * Immutable record of one mouse-wheel scroll: an amount packed in a long, a timestamp and an
 * apply-immediately flag. The amount is compared, added and printed through DurationUtils rather
 * than as a raw long, while the timestamp and flag use plain comparisons. plus merges two deltas
 * into a new one and leaves both inputs unchanged.
 */
package unnamed;

public final class MouseWheelScrollDelta {
    public final long value;
    public final long timeMillis;
    public final boolean shouldApplyImmediately;

    public MouseWheelScrollDelta(final long value, final long timeMillis, final boolean shouldApplyImmediately) {
        this.value = value;
        this.timeMillis = timeMillis;
        this.shouldApplyImmediately = shouldApplyImmediately;
    }

    @Override
    public final boolean equals(final Object o) {
        // The amount matches through durationEquals, while the time and flag must match exactly.
        return this == o || (o instanceof MouseWheelScrollDelta && DurationUtils.durationEquals(this.value, ((MouseWheelScrollDelta)o).value) && this.timeMillis == ((MouseWheelScrollDelta)o).timeMillis && this.shouldApplyImmediately == ((MouseWheelScrollDelta)o).shouldApplyImmediately);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldApplyImmediately) + MiscHelpersKt.hashCombine(this.timeMillis, Long.hashCode(this.value) * 31, 31);
    }

    public final MouseWheelScrollDelta plus(final MouseWheelScrollDelta mouseWheelScrollDelta) {
        // Adds the amounts and keeps the later time, but takes the flag only from this delta; for
        // example times 100 and 250 give 250.
        return new MouseWheelScrollDelta(DurationUtils.addDurations(this.value, mouseWheelScrollDelta.value), Math.max(this.timeMillis, mouseWheelScrollDelta.timeMillis), this.shouldApplyImmediately);
    }

    @Override
    public final String toString() {
        // Produces text such as MouseWheelScrollDelta(value=..., timeMillis=...,
        // shouldApplyImmediately=...).
        final StringBuilder append = new StringBuilder("MouseWheelScrollDelta(value=").append((Object)DurationUtils.durationToString(this.value));
        final String s = ", timeMillis=";
        append.append(s).append(this.timeMillis);
        final StringBuilder sb = append;
        sb.append(", shouldApplyImmediately=");
        return MiscHelpersKt.appendBooleanAndChar(sb, this.shouldApplyImmediately, ')');
    }
}
