package unnamed;

public interface ActionHandler {
    /**
     * Handles one action together with the accompanying changes.
     */
    void handle(HandledAction action, ArrayFactory changes);
}
