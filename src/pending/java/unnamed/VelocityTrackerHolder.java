/*
 * Turns a packed two-axis maximum velocity into a packed two-axis velocity, using one per-axis
 * tracker for each component held in a TwoLevelCache.
 */
package unnamed;

public final class VelocityTrackerHolder {
    public final TwoLevelCache trackers = new TwoLevelCache();

    public final long calculateVelocity(long j) {
        // Both components must be strictly above zero. Zero, negative or NaN values (NaN compares
        // false) lead to Preconditions.check with the message.
        if (!(VelocityVector.getX(j) > 0.0f && VelocityVector.getY(j) > 0.0f)) {
            Preconditions.check("maximumVelocity should be a positive value. You specified=" + VelocityVector.toPxPerSecString(j));
        }
        TwoLevelCache twoLevelCache = this.trackers;
        // delegate handles x and weightTracker handles y; each gets its own axis limit, and the
        // two results are packed back into one long.
        return ClassifierBase.pack(((AxisVelocityTracker) twoLevelCache.delegate).computeVelocity(VelocityVector.getX(j)), ((AxisVelocityTracker) twoLevelCache.weightTracker).computeVelocity(VelocityVector.getY(j)));
    }
}
