package unnamed;

import androidx.compose.runtime.MutableState;

public final class StateHolder4 {
    public final MutableState currentState;
    public final MutableState initialState;
    /**
     * Starts false; both other slots start from the same constructor value.
     */
    public final MutableState loadingState = StateWriter.createState(Boolean.FALSE);

    /**
     * currentState and initialState begin equal, so a caller can compare them to detect edits.
     */
    public StateHolder4(Object initialState) {
        this.currentState = StateWriter.createState(initialState);
        this.initialState = StateWriter.createState(initialState);
    }
}
