/*
 * Work request holding an id, a WorkSpec and a tag set. createDiagnosticsRequest builds one for
 * DiagnosticsWorker with a random id, a default-filled spec, and the worker's class name as its
 * only tag. It then validates the spec against the expedited-work rules and returns null when they
 * fail, so callers must handle null.
 */
package unnamed;

import androidx.work.impl.workers.DiagnosticsWorker;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

public final class WorkRequest {
    public final UUID uuid;
    public final WorkSpec workSpec;
    public final Set tags;

    public WorkRequest(UUID uuid, WorkSpec workSpec, Set set) {
        this.uuid = uuid;
        this.workSpec = workSpec;
        this.tags = set;
    }

    public static final WorkRequest createDiagnosticsRequest() {
        UUID uuidRandomUUID = UUID.randomUUID();
        String string = uuidRandomUUID.toString();
        String name = DiagnosticsWorker.class.getName();
        // The spec id is the request's UUID as a string, so the two stay linked. Most fields are
        // passed as 0, null or false, and the final int is passed through to WorkSpec's
        // constructor.
        WorkSpec workSpec = new WorkSpec(string, 0, name, null, null, null, 0L, 0L, 0L, null, 0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
        Set setOf = SetUtils.setOf(new String[]{DiagnosticsWorker.class.getName()});
        WorkRequest workRequest = new WorkRequest(uuidRandomUUID, workSpec, setOf);
        WorkConstraints constraints = workSpec.constraints;
        // True if any content URI trigger is registered or battery-not-low, charging or idle is
        // required. Network and storage constraints are not counted, matching the message below.
        boolean hasConstraints = !((Collection) constraints.contentUriTriggers).isEmpty() || constraints.requiresBatteryNotLow || constraints.requiresCharging || constraints.requiresDeviceIdle;
        // Expedited work is rejected with a logged error and null if it has such a constraint or a
        // positive initial delay. Non-expedited specs skip both checks.
        if (workSpec.expedited) {
            if (hasConstraints) {
                Logger2.error("Expedited jobs only support network and storage constraints");
                return null;
            }
            if (workSpec.initialDelay > 0L) {
                Logger2.error("Expedited jobs cannot be delayed");
                return null;
            }
        }
        UUID uuidRandomUUID2 = UUID.randomUUID();
        String string2 = uuidRandomUUID2.toString();
        Object emptyData = WorkData.EMPTY;
        // copy of the spec under a fresh id; the copy is not kept
        new WorkSpec(string2, workSpec.state, name, workSpec.inputMergerClassName, new WorkData(workSpec.input), new WorkData(workSpec.output), workSpec.initialDelay, workSpec.intervalDuration, workSpec.flexDuration, new WorkConstraints(constraints), workSpec.runAttemptCount, workSpec.backoffPolicy, workSpec.backoffDelayDuration, workSpec.lastEnqueueTime, workSpec.minimumRetentionDuration, workSpec.scheduleRequestedAt, workSpec.expedited, workSpec.outOfQuotaPolicy, workSpec.periodCount, workSpec.nextScheduleTimeOverride, workSpec.nextScheduleTimeOverrideGeneration, workSpec.stopReason, 524288);
        // The request built before the checks is returned, paired with the spec whose id matches
        // its UUID.
        return workRequest;
    }
}
