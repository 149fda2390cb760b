package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import kotlinx.coroutines.flow.Flow;

/** collectAsState of a flow, as the SMB browser's compiled call makes it. */
public final class FlowStates {
    private FlowStates() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T collectAsState(Flow flow, Object initial, Composer composer, int changed, int mask) {
        return (T) SnapshotStateKt.collectAsState(flow, initial, null, composer, changed, mask);
    }
}
