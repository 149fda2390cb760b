/*
 * Holds a bottom sheet's anchored state and drives animated moves between sheet states. The
 * constructor rejects a PartiallyExpanded start when skipPartiallyExpanded is set, then builds the
 * ItemHolder from config-based lambdas, the default animation spec and the given callback. Both
 * partialExpand and hide go through animateTo$suspendImpl, which runs the animation against the
 * holder's current anchors.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ModalBottomSheetState {
    public final ItemHolder state;
    public final boolean skipPartiallyExpanded;

    public ModalBottomSheetState(boolean z, Config config, SheetState sheetState, Function1 function1) {
        this.skipPartiallyExpanded = z;
        if (z && sheetState == SheetState.PartiallyExpanded) {
            TransferCurve.throwIllegalArgumentMessage("The initial value must not be set to PartiallyExpanded if skipPartiallyExpanded is set to true.");
            // The helper throws, so throw null is only there to satisfy the definite-assignment
            // rule for the final state field.
            throw null;
        } else {
            this.state = new ItemHolder(sheetState, new StyleUpdateLambda((byte) 0, config), new ByteSwitchAction((byte) 19, config), AnimationDefaults.DefaultAnimationSpec, function1);
        }
    }

    public static Object animateTo$suspendImpl(ModalBottomSheetState modalBottomSheetState, SheetState sheetState, SuspendLambda suspendLambda) {
        ItemHolder itemHolder = modalBottomSheetState.state;
        Object runAnimation = ScrollHelper.runAnimation(itemHolder, sheetState, itemHolder.anchors.currentAnchors(), suspendLambda);
        // COROUTINE_SUSPENDED must be passed back unchanged so the caller suspends; any other
        // result means the animation finished and Unit is returned.
        if (runAnimation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runAnimation;
        }
        return Unit.INSTANCE;
    }

    /**
     * Any state other than Hidden, including PartiallyExpanded, counts as visible.
     */
    public final boolean isVisible() {
        return this.state.visibleState.getValue() != SheetState.Hidden;
    }

    public final Object partialExpand(SuspendLambda suspendLambda) {
        if (!this.skipPartiallyExpanded) {
            Object animateTo$suspendImpl = animateTo$suspendImpl(this, SheetState.PartiallyExpanded, suspendLambda);
            if (animateTo$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return animateTo$suspendImpl;
            }
            return Unit.INSTANCE;
        }
        // Reached only when skipPartiallyExpanded is true; the helper throws, so the following
        // return null is not expected to run.
        TransferCurve.throwIllegalState("Attempted to animate to partial expanded when skipPartiallyExpanded was enabled. Set skipPartiallyExpanded to false to use this function.");
        return null;
    }

    public final Object hide(SuspendLambda suspendLambda) {
        Object animateTo$suspendImpl = animateTo$suspendImpl(this, SheetState.Hidden, suspendLambda);
        if (animateTo$suspendImpl == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return animateTo$suspendImpl;
        }
        return Unit.INSTANCE;
    }
}
