/*
 * Attempts one TCP connection for a RoutePlan and hands the outcome to a ConnectionFinder.
 * computeSize calls connectTcp, and any Throwable it raises becomes a ConnectOutcome carrying the
 * plan and the error, so a failure is reported as a result rather than thrown. The outcome is
 * queued only while the plan is still in the finder's in-flight set, and the method returns -1
 * whenever it completes normally.
 */
package unnamed;

public final class TaskRunnable2 extends CachedResource {
    public final RoutePlan task;
    public final ConnectionFinder taskQueue;

    public TaskRunnable2(String str, RoutePlan plan, ConnectionFinder connectionFinder) {
        super(str, true);
        this.task = plan;
        this.taskQueue = connectionFinder;
    }

    @Override
    public final long computeSize() {
        try {
            RoutePlan plan = this.task;
            ConnectOutcome outcome;
            try {
                outcome = plan.connectTcp();
            } catch (Throwable th) {
                outcome = new ConnectOutcome(plan, th, 2);
            }
            ConnectionFinder connectionFinder = this.taskQueue;
            // Outcomes for plans no longer in tcpConnectsInFlight are dropped without being
            // queued.
            if (connectionFinder.tcpConnectsInFlight.contains(plan)) {
                connectionFinder.connectResults.put(outcome);
            }
            return -1L;
        } catch (Throwable thrown) {
            // Reached only if the membership check or the queue insertion throws; the throwable
            // propagates unchanged, even when it is a checked exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
