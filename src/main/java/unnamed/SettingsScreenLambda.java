package unnamed;

import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/**
 * The body of the enhancement queue page (SrUiHelpers.SrBatchSection), under the page's Scaffold:
 * what SrBatchPage.Queue draws from the section's states. [onOpen] takes a finished chapter's book
 * id and path; [queue] holds the queued SRQueueItems, [completed] the finished chapters,
 * [realtimeUsage] and [batchUsage] the caches' sizes, [scanning], [candidates] and [dialog] the
 * shelf scan and its dialog; [thumbnails] is the section's map of finished chapters' thumbnails.
 */
public final class SettingsScreenLambda implements Function3 {
    public final CoroutineScope scope;
    public final Function2 onOpen;
    public final MutableState queue;
    public final MutableState completed;
    public final MutableState realtimeUsage;
    public final MutableState batchUsage;
    public final MutableState scanning;
    public final MutableState candidates;
    public final MutableState dialog;
    public final SnapshotStateMap thumbnails;
    public final Context context;

    public SettingsScreenLambda(CoroutineScope scope, Function2 onOpen, MutableState queue, MutableState completed, MutableState realtimeUsage, MutableState batchUsage, MutableState scanning, MutableState candidates, MutableState dialog, SnapshotStateMap thumbnails, Context context) {
        this.scope = scope;
        this.onOpen = onOpen;
        this.queue = queue;
        this.completed = completed;
        this.realtimeUsage = realtimeUsage;
        this.batchUsage = batchUsage;
        this.scanning = scanning;
        this.candidates = candidates;
        this.dialog = dialog;
        this.thumbnails = thumbnails;
        this.context = context;
    }

    @Override
    public final Object invoke(Object padding, Object composer, Object changed) {
        SrBatchPage.Queue(this, (PaddingValues) padding, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
