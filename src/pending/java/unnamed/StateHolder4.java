package unnamed;

public final class StateHolder4 {
    public final MutableState2 currentState;
    public final MutableState2 initialState;
    /**
     * Starts false; both other slots start from the same constructor value.
     */
    public final MutableState2 loadingState = StateWriter.createState(Boolean.FALSE);

    /**
     * currentState and initialState begin equal, so a caller can compare them to detect edits.
     */
    public StateHolder4(Object initialState) {
        this.currentState = StateWriter.createState(initialState);
        this.initialState = StateWriter.createState(initialState);
    }
}
