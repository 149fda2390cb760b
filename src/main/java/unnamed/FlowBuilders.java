package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.StateFlow;

/** collectAsState of a setting's flow, as the WebDAV browser's Java code calls it. */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    public static MutableState collectAsState(StateFlow flow, Object initial, Composer composer, int changed, int mask) {
        return WebDavBrowseCallsKt.BrowseCollectAsState(flow, composer, 0);
    }

    /** A row of 按键自定义's mapping list (ShelfLambdaBlock kind 1 restarts it): {@link KeyMappingPageKt#KeyMappingRow}. */
    public static void keyMappingItem(KeyMapping mapping, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function0 onDelete, Composer composer, int changed) {
        KeyMappingPageKt.KeyMappingRow(mapping, onClick, onAction, onDelete, composer, changed);
    }
}
