package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

/** The initial value of a saveable state (kind 13): the root folder, an empty path. */
public final class StateInitLambda implements ActionCallback {
    public final byte kind;

    public StateInitLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }
}
