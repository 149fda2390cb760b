package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;

/** Compose state calls under the names the SMB browser's compiled code uses. */
public final class StateSupport {
    private StateSupport() {
    }

    /** A new MutableState holding [value], compared structurally. */
    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** Hands [value] to the emitted node's [setter] when the node is new or the value changed. */
    public static void applySetter(Composer composer, Function2 setter, Object value) {
        NodeUpdater.set(composer, setter, value);
    }
}
