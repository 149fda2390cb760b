/*
 * Holds a scheduler, a clock and a HashMap of pending tasks, all fixed at construction, with a log
 * tag from LogFactory.tag.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public final Util clock;
    public final HashMap pendingTasks;
    public final Scheduler scheduler;
    public static final String TAG = LogFactory.tag("DelayedWorkTracker");

    public DelayedWorkTracker(Scheduler scheduler, Util util, TypeExpander typeExpander) {
        this.scheduler = scheduler;
        this.clock = util;
        this.pendingTasks = new HashMap();
    }
}
