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
}
