/*
 * One-argument callback whose kind byte selects one of three jobs on a captured payload:
 * converting 56 to pixels, copying a layer style onto a graphics layer scope, or cancelling a
 * pending transition's continuation with a throwable.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StyleUpdateLambda extends ArityLambda implements Function1 {
    /**
     * Kind 0 and 1 select the first two branches, and every other value falls to the cancellation
     * branch. The payload and argument types must match the kind, or a ClassCastException follows.
     */
    public final byte kind;
    public final Object payload;

    public StyleUpdateLambda(byte kind, Object payload) {
        super(1);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object targetObj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                {
                    ((Number) targetObj).floatValue();
                    return ((Config) payload).toPx(56.0f);
                }
            case 1:
                {
                    LayoutScope scope = (LayoutScope) targetObj;
                    LayerStyle style = (LayerStyle) payload;
                    float f = style.scaleX;
                    ReusableLayerScope node = (ReusableLayerScope) scope;
                    node.setScaleX(f);
                    node.setScaleY(style.scaleY);
                    node.setAlpha(style.alpha);
                    // Translation is reset to zero here instead of being copied from the style.
                    node.setTranslationX(0.0f);
                    node.setTranslationY(0.0f);
                    node.setShadowElevation(style.shadowElevation);
                    // Fields without a setter are written directly and marked as changed.
                    float f2 = style.rotationZ;
                    // Comparing first leaves changedFlags untouched when the value is the same, so
                    // unchanged properties are not reported. Each property has its own bit: 1024,
                    // 2048 and 524288.
                    if (node.rotationZ != f2) {
                        node.changedFlags |= 1024;
                        node.rotationZ = f2;
                    }
                    float f3 = style.cameraDistance;
                    if (node.cameraDistance != f3) {
                        node.changedFlags |= 2048;
                        node.cameraDistance = f3;
                    }
                    node.setTransformOrigin(style.transformOrigin);
                    node.setShape(style.shape);
                    node.setClip(style.clip);
                    node.setAmbientShadowColor(style.ambientShadowColor);
                    node.setSpotShadowColor(style.spotShadowColor);
                    byte k = style.layerMode;
                    if (node.layerMode != k) {
                        node.changedFlags |= 524288;
                        node.layerMode = k;
                    }
                    return unit;
                }
            default:
                {
                    Throwable throwable = (Throwable) targetObj;
                    PendingTransition transition = (PendingTransition) payload;
                    CancellableContinuation continuation = transition.continuation;
                    if (continuation != null) {
                        continuation.cancel(throwable);
                    }
                    // The field is cleared even when it was already null, so a later call finds
                    // nothing to cancel.
                    transition.continuation = null;
                    return unit;
                }
        }
    }
}
