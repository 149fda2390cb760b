/*
 * Runs one of two actions on a shared OverlayState, chosen by mode. Mode 0 ignores its argument,
 * sets finished to true and only then calls onComplete, so the callback already sees the flag set.
 * Any other mode treats the argument as a DrawingScope and draws the state's content scaled by
 * scaleX and scaleY, between a canvas save and a restore in finally that runs even if drawing
 * throws. Both paths return the UnitResult instance.
 */
package unnamed;

public final class StateUpdateAction extends ArityLambda implements UnaryFunction {
    public final byte mode;
    public final OverlayState state;

    public StateUpdateAction(OverlayState overlayState, byte b) {
        // Arity 1 matches the single argument that invoke takes.
        super(1);
        this.mode = b;
        this.state = overlayState;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.instance;
        OverlayState overlayState = this.state;
        switch (this.mode) {
            case 0:
                CompletionSignal redirect = (CompletionSignal) obj;
                overlayState.finished = true;
                overlayState.onComplete.invoke();
                return unit;
            default:
                DrawingScope onDrawWithContent = (DrawingScope) obj;
                DrawBlock content = overlayState.content;
                float scaleX = overlayState.scaleX;
                float scaleY = overlayState.scaleY;
                CanvasContext canvasContext = onDrawWithContent.canvasContext();
                // The size captured before scaling is handed back to restore after drawing.
                long savedSize = canvasContext.size();
                canvasContext.canvas().save();
                try {
                    // Scale around the origin before drawing the content.
                    ((CanvasTransform) canvasContext.transform).scale(scaleX, scaleY, 0L);
                    content.draw(onDrawWithContent);
                } finally {
                    ComposerStore.restore(canvasContext, savedSize);
                }
                return unit;
        }
    }
}
