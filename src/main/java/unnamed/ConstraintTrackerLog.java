/*
 * Holds the shared log tag "ConstraintTracker", built once through Logger.tagWithPrefix.
 */
package unnamed;

public abstract class ConstraintTrackerLog {
    public static final String TAG;

    static {
        TAG = androidx.work.Logger.tagWithPrefix("ConstraintTracker");
    }
}
