/*
 * Keeps queued request entries, each holding a job, in a slot table created with 16 slots.
 * cancelAll cancels every job, and resumeAll resumes each one with Unit and then clears the table.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.CancellationException;

public final class PendingRequests {
    public final SlotTable2 requests;

    public PendingRequests(byte b) {
        switch (b) {
            case 1:
                this.requests = new SlotTable2(new AltRequestEntry[16]);
                break;
            default:
                this.requests = new SlotTable2(new RequestEntry[16]);
                break;
        }
    }

    public void cancelAll(CancellationException cancellationException) {
        SlotTable2 slotTable2 = this.requests;
        int i = slotTable2.size;
        // The jobs are copied out first because cancelling is expected to remove entries from the
        // table; afterwards the table must be empty, or Preconditions.check is called.
        Cancellable[] cancellableArr = new Cancellable[i];
        for (int i2 = 0; i2 < i; i2++) {
            cancellableArr[i2] = ((RequestEntry) slotTable2.items[i2]).job;
        }
        for (int i3 = 0; i3 < i; i3++) {
            cancellableArr[i3].cancel(cancellationException);
        }
        if (slotTable2.size != 0) {
            Preconditions.check("uncancelled requests present");
        }
    }

    public void resumeAll() {
        SlotTable2 slotTable2 = this.requests;
        IntProgression intProgressionCreateOpenRange = RangeUtils.createOpenRange(0, slotTable2.size);
        int i = intProgressionCreateOpenRange.first;
        int i2 = intProgressionCreateOpenRange.last;
        // The guard skips the loop when the range is empty.
        if (i <= i2) {
            while (true) {
                ((RequestEntry) slotTable2.items[i]).job.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        // The table is cleared only after every job has been resumed.
        slotTable2.clear();
    }
}
