package unnamed;

/**
 * Captures item fields and forwards them to a composable on every call.
 */
public final class ServiceCallLambda implements ComposeInvoker {
    public final long itemId;
    public final String title;
    public final ActionCallback primaryState;
    public final ActionCallback secondaryState;
    public final String subtitle;

    /**
     * The last constructor argument is accepted but never stored.
     */
    public ServiceCallLambda(long sessionId, String title, ActionCallback stateObject, ActionCallback tagCode, String entityId, int additionalParams) {
        this.itemId = sessionId;
        this.title = title;
        this.primaryState = stateObject;
        this.secondaryState = tagCode;
        this.subtitle = entityId;
    }

    @Override
    public Object invoke(Object composer, Object v) {
        ComposerScope recycler = (ComposerScope) composer;
        ((Integer) v).getClass();
        DebugFlags.show(this.itemId, this.title, this.primaryState, this.secondaryState, this.subtitle, recycler, ClassifierBase.updateFlags(3457));
        return Unit.INSTANCE;
    }
}
