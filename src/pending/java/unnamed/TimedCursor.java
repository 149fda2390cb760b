/*
 * A RangeBase that also carries a timestamp.
 */
package unnamed;

public final class TimedCursor extends RangeBase {

    public long timestamp;

    public TimedCursor(long offset, long timestamp) {
        super(offset);
        this.timestamp = timestamp;
    }

    @Override public final void copyFrom(RangeBase other) {
        // other must be a non-null TimedCursor: null fails at getClass and any other subtype fails
        // at the cast. Only the timestamp is copied here.
        other.getClass();

        TimedCursor cursor = (TimedCursor) other;

        this.timestamp = cursor.timestamp;
    }

    /**
     * Builds a cursor at the given offset that keeps this cursor's timestamp.
     */
    @Override public final RangeBase withTimestamp(long offset) {
        return new TimedCursor(offset, this.timestamp);
    }
}
