package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.collections.CollectionsKt;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each method casts the five untyped fields to a different set of objects. drawWithAlpha and
 * updateInteractions use them as an animated alpha, an interaction list, the last applied
 * interaction and an alpha provider. dispatchInteraction uses them as a hit-path tracker, an event
 * factory, a reusable hit result and a layout node. dispose uses them as a context observer,
 * component callbacks, a Context and a WeakReference. An instance serves only the methods whose
 * casts match what it stores, and enabled means clipping, a re-entry guard or a disposed marker
 * accordingly.
 */
public final class ConfigHolder {
    public Object alphaState;
    public Object interactions;
    public Object lastInteraction;
    public Object owner;
    public boolean enabled;

    /**
     * Sets up the interaction form: alpha starts at 0, so drawWithAlpha draws nothing until an
     * interaction animates it up, and the interaction list starts empty.
     */
    public ConfigHolder(boolean enabled, ActionCallback owner) {
        this.enabled = enabled;
        this.owner = owner;
        this.alphaState = Animatables.create(0.0F);
        this.interactions = new ArrayList<>();
    }

    /**
     * Leaves every field null and enabled false; the fields must be assigned before any method
     * that casts them runs.
     */
    public ConfigHolder() {}

    public void drawWithAlpha(Measure measure, float elevation, long color) {
        CanvasScope delegate = measure.delegate;
        // Current animated value, read on each draw; a value of 0 or below skips drawing entirely.
        float threshold = ((Number) ((AnimatableRunner) this.alphaState).getCurrentValue()).floatValue();
        if (threshold > 0.0f) {
            long colored = ColorValues.withAlpha(threshold, color);
            // When enabled, the circle is clipped to the drawing bounds, so parts beyond the size
            // do not show.
            if (this.enabled) {
                float width = SizeUtils.width(delegate.getSize());
                float height = SizeUtils.height(delegate.getSize());
                DrawingContext paddingValues = delegate.drawContext;
                // Size is captured before clipping so the finally block can restore both canvas
                // and size, even if drawing throws.
                long roundedSize = paddingValues.getSize();
                paddingValues.getCanvas().save();
                try {
                    ((DatabaseHolder) paddingValues.transform).clipRect(0.0f, 0.0f, width, height, 1);
                    DrawScope.drawCircle(measure, colored, elevation, 0L, null, 124);
                } finally {
                    GroupUpdater.restoreCanvas(paddingValues, roundedSize);
                }
            } else {
                DrawScope.drawCircle(measure, colored, elevation, 0L, null, 124);
            }
        }
    }

    /**
     * Keeps a stack of active interactions and animates the alpha toward the newest one. Start
     * events are appended, and each end or cancel event removes the start it refers to. Any other
     * type returns without touching state.
     */
    public void updateInteractions(Frame drawable, CoroutineContextOwner animation) {
        ArrayList interactionList = (ArrayList) this.interactions;
        boolean isHover = drawable instanceof NoOpCallback;
        if (isHover) {
            interactionList.add(drawable);
        } else if (drawable instanceof PipelineOptions) {
            interactionList.remove(((PipelineOptions) drawable).start);
        } else if (drawable instanceof NoOpHandler) {
            interactionList.add(drawable);
        } else if (drawable instanceof ProviderWrapper) {
            interactionList.remove(((ProviderWrapper) drawable).provider);
        } else if (drawable instanceof DragStart) {
            interactionList.add(drawable);
        } else if (drawable instanceof DragStop) {
            interactionList.remove(((DragStop) drawable).start);
        } else {
            if (!(drawable instanceof DragCancel)) {
                return;
            } else {
                interactionList.remove(((DragCancel) drawable).start);
            }
        }
        // The newest active interaction wins; if it is the one already applied, no animation
        // starts. Example: hover then focus gives [hover, focus] and targets the focused alpha.
        // When focus ends the list is [hover], which differs from the last applied focus, so the
        // alpha animates back to the hovered value.
        Frame drawable2 = (Frame) CollectionsKt.lastOrNull(interactionList);
        if (Intrinsics.areEqual((Frame) this.lastInteraction, drawable2)) {
            return;
        }
        if (drawable2 != null) {
            RippleAlpha rippleAlpha = (RippleAlpha) ((ActionCallback) this.owner).invoke();
            // Alpha values are fetched from the owner callback on every change, so new values take
            // effect on the next transition.
            float f = drawable2 instanceof NoOpCallback ? rippleAlpha.hoveredAlpha : drawable2 instanceof NoOpHandler ? rippleAlpha.focusedAlpha : drawable2 instanceof DragStart ? rippleAlpha.draggedAlpha : 0.0f;
            TweenSpec defaultTweenSpec = RippleAnimations.defaultTween;
            // Hover keeps the default tween; focus and drag start both use a tween with duration
            // 45.
            if (!(drawable2 instanceof NoOpCallback)) {
                if (drawable2 instanceof NoOpHandler) {
                    defaultTweenSpec = new TweenSpec(45, Easings.defaultEasing, 2);
                } else if (drawable2 instanceof DragStart) {
                    defaultTweenSpec = new TweenSpec(45, Easings.defaultEasing, 2);
                }
            }
            BuildersKt2.launch(animation, null, null, new ContinuousUpdater(this, f, defaultTweenSpec, null), 3);
        } else {
            // With no active interaction left the alpha fades out, using a 150-duration tween only
            // when the last applied interaction was a drag start, and the default tween otherwise.
            Frame drawable3 = (Frame) this.lastInteraction;
            TweenSpec defaultTweenSpec2 = RippleAnimations.defaultTween;
            TweenSpec yieldSpec2 = ((drawable3 instanceof NoOpCallback) || (drawable3 instanceof NoOpHandler) || !(drawable3 instanceof DragStart)) ? defaultTweenSpec2 : new TweenSpec(150, Easings.defaultEasing, 2);
            BuildersKt2.launch(animation, null, null, new SuspendLambdaImpl(this, yieldSpec2, null, (byte) 21), 3);
        }
        // Recorded after the launch so the next call compares against what was just targeted.
        this.lastInteraction = drawable2;
    }

    /**
     * Dispatches one pointer event through the hit-path tracker and returns bit flags. Bit 0 is
     * set when dispatch reports true, bit 1 when a change that moved was consumed, and bit 2 when
     * any change was consumed. Example: a dispatched event with one consumed change that did not
     * move gives 1 | 0 | 4 = 5.
     */
    public int dispatchInteraction(MultiHolder pointerEvent, OwnerView pass, boolean isNodeCoordinatesPassedThrough) {
        HitPathTracker hitPathTracker = (HitPathTracker) this.alphaState;
        HitTestResult hitResult = (HitTestResult) this.lastInteraction;
        // Re-entry guard: a nested call during dispatch returns 0 instead of hit-testing and
        // dispatching again.
        if (this.enabled) {
            return 0;
        }
        int dispatched;
        int anyMovementConsumed;
        int anyChangeConsumed;
        try {
            this.enabled = true;
            JobHolder internalEvent = ((PointerEventFactory) this.interactions).create(pointerEvent, pass);
            ChangeArray changes = (ChangeArray) internalEvent.changes;
            // a hover event has no change that is or was pressed
            boolean isHover = true;
            int count = changes.size();
            for (int index = 0; index < count; index++) {
                PackedOffset change = (PackedOffset) changes.valueAt(index);
                if (change.pressed || change.previousPressed) {
                    isHover = false;
                    break;
                }
            }
            count = changes.size();
            for (int index = 0; index < count; index++) {
                PackedOffset change = (PackedOffset) changes.valueAt(index);
                // Hover events hit-test every change; otherwise only changes that just went down
                // start a new hit path.
                if (isHover || SavedStateKt.changedToDown(change)) {
                    ((LayoutNode2) this.owner).hitTest(change.position, hitResult, change.type, true);
                    if (!hitResult.entries.isEmpty()) {
                        hitPathTracker.addHitPath(change.id, hitResult, SavedStateKt.changedToDown(change));
                        // The hit result is reused for the next change, so it is cleared after its
                        // entries are recorded.
                        hitResult.clear();
                    }
                }
            }
            dispatched = hitPathTracker.dispatchChanges(internalEvent, isNodeCoordinatesPassedThrough) ? 1 : 0;
            anyMovementConsumed = 0;
            // When the event suppresses movement, movement consumption is not checked and bit 1
            // stays 0.
            if (!internalEvent.suppressMovement) {
                count = changes.size();
                for (int index = 0; index < count; index++) {
                    PackedOffset change = (PackedOffset) changes.valueAt(index);
                    if (!DurationUtils.isEqual(SavedStateKt.positionChange(change, true), 0L) && change.isConsumed()) {
                        anyMovementConsumed = 1;
                        break;
                    }
                }
            }
            anyChangeConsumed = 0;
            count = changes.size();
            for (int index = 0; index < count; index++) {
                if (((PackedOffset) changes.valueAt(index)).isConsumed()) {
                    anyChangeConsumed = 1;
                    break;
                }
            }
        } finally {
            // Reset in finally so an exception during dispatch does not leave later calls stuck
            // returning 0.
            this.enabled = false;
        }
        return dispatched | anyMovementConsumed << 1 | anyChangeConsumed << 2;
    }

    /**
     * Runs once: enabled marks disposal, so later calls return at once, and synchronized keeps two
     * threads from both passing the check.
     */
    public synchronized void dispose() {
        if (this.enabled) {
            return;
        }
        this.enabled = true;
        Context context = (Context) this.lastInteraction;
        // With no Context stored, only the weak reference is cleared.
        if (context != null) {
            ((ContextObserver) this.alphaState).unregister(context);
            context.unregisterComponentCallbacks((AnimatorScaleCallbacks) this.interactions);
        }
        ((WeakReference) this.owner).clear();
    }
}
