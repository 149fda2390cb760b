/*
 * Groups three snapshot states. currentState and initialState both start from the constructor
 * argument but are separate states, so changing one leaves the other as it was. loadingState
 * starts false. Structural equality skips updates that set an equal value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class StateHolder4 {
    public final MutableState currentState;
    public final MutableState initialState;
    public final MutableState loadingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public StateHolder4(Object initialState) {
        this.currentState = SnapshotStateKt.mutableStateOf(initialState, SnapshotStateKt.structuralEqualityPolicy());
        this.initialState = SnapshotStateKt.mutableStateOf(initialState, SnapshotStateKt.structuralEqualityPolicy());
    }
}
