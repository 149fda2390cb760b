package unnamed;

import android.content.Context;

import com.dorvatix.sr.SRQueueItem;
import com.dorvatix.sr.SrBatchRunner;

/**
 * Click action that drops a queued chapter from the batch runner and then refreshes the queue
 * state.
 */
public final class RemoveChapterAction implements rp1 {
    public final Context context;
    public final SRQueueItem queueItem;
    public final vm0 host;
    public final pe3 stateM;
    public final pe3 stateN;
    public final pe3 stateO;
    public final pe3 stateP;

    public RemoveChapterAction(Context context, SRQueueItem queueItem, vm0 host, pe3 stateM, pe3 stateN, pe3 stateO, pe3 stateP) {
        this.context = context;
        this.queueItem = queueItem;
        this.host = host;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
        this.stateP = stateP;
    }

    @Override
    public final Object invoke() {
        // Removal is keyed by the item's chapter key, not by the item itself.
        SrBatchRunner.INSTANCE.remove(this.context, this.queueItem.getChapterKey());
        // The refresh runs after the removal so that the relaunched work sees the shortened queue.
        // The four states are passed through unchanged.
        SrUiHelpers.launchIfInitialized(this.host, this.stateM, this.stateN, this.stateO, this.stateP);
        return e96.a;
    }
}
