/*
 * Removes one chapter from the batch queue when invoked as a no-argument Kotlin callback. invoke
 * passes the context and the item's chapter key to SrBatchRunner.remove, then hands the coroutine
 * scope and the four states to SrUiHelpers.launchIfInitialized.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.dorvatix.sr.SRQueueItem;
import com.dorvatix.sr.SrBatchRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class RemoveChapterAction implements Function0<Object> {
    public final Context context;
    public final SRQueueItem queueItem;
    public final CoroutineScope host;
    public final MutableState stateM;
    public final MutableState stateN;
    public final MutableState stateO;
    public final MutableState stateP;

    public RemoveChapterAction(Context context, SRQueueItem queueItem, CoroutineScope host, MutableState stateM, MutableState stateN, MutableState stateO, MutableState stateP) {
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
        // The removal is keyed by the item's chapter key, not by the item object. It runs before
        // launchIfInitialized, so any work launched there is started after this removal call has
        // returned.
        SrBatchRunner.INSTANCE.remove(this.context, this.queueItem.getChapterKey());
        SrUiHelpers.launchIfInitialized(this.host, this.stateM, this.stateN, this.stateO, this.stateP);
        // Kotlin's Function0 contract is met by returning Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
