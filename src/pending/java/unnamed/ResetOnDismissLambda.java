package unnamed;

/**
 * Dismiss handler. The two kinds differ only in the byte passed to PendingValueTask, 2 or 3.
 */
public final class ResetOnDismissLambda extends LambdaBase implements ActionCallback {

    public final pe3 isShowing;
    public final CoroutineContextOwner scope;
    public final pe3 resultState;
    public final ActionCallback onDismiss;
    public final byte kind;

    public ResetOnDismissLambda(
            final ActionCallback onDismiss,
            final pe3 resultState,
            final CoroutineContextOwner scope,
            final pe3 isShowing,
            final byte type) {
        super(0);
        this.kind = type;
        this.onDismiss = onDismiss;
        this.resultState = resultState;
        this.scope = scope;
        this.isShowing = isShowing;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    final Logger3Value value = (Logger3Value) this.resultState.getValue();
                    // A task is launched only when a result is pending. The launch happens before
                    // onDismiss runs.
                    if (value != null) {
                        BuildersKt2.l0(this.scope, null, null, new PendingValueTask(value, null, (byte) 2), 3);
                    }

                    // isShowing must hold a non-null Boolean, or unboxing throws.
                    final boolean showing = ((Boolean) this.isShowing.getValue()).booleanValue();
                    if (showing) {
                        this.onDismiss.invoke();
                    }

                    // Always cleared, so a second invoke will not call onDismiss again unless
                    // isShowing is set true in between.
                    this.isShowing.setValue(Boolean.FALSE);
                    return e96.a;
                }
            default:
                {
                    final Logger3Value value = (Logger3Value) this.resultState.getValue();
                    if (value != null) {
                        BuildersKt2.l0(this.scope, null, null, new PendingValueTask(value, null, (byte) 3), 3);
                    }

                    final boolean showing = ((Boolean) this.isShowing.getValue()).booleanValue();
                    if (showing) {
                        this.onDismiss.invoke();
                    }

                    this.isShowing.setValue(Boolean.FALSE);
                    return e96.a;
                }
        }
    }
}
