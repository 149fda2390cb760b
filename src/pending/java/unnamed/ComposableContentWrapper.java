/*
 * Captures the arguments of one ThemedCardBase call so that, when invoked with a Composer and an
 * int, it replays that call with the same values and changes only the flags.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Recomposition lambda that calls ThemedCardBase again with the captured arguments.
 */
public final class ComposableContentWrapper extends ArityLambda implements ComposeInvoker {
    public final ComposableLambda alignment;
    public final int changedFlags;
    public final ActionCallback content;
    public final long maxConstraint;
    public final long minConstraint;
    public final Bounds modifier;
    public final CardScope scope;
    public final Modifier weight;

    public ComposableContentWrapper(ActionCallback callback, Modifier actions, CardScope artistContent, long minConstraint, long maxConstraint, Bounds bounds, ComposableLambda composableLambda, int i) {
        // Arity 2 matches invoke, which receives the Composer and an int.
        super(2);
        this.content = callback;
        this.weight = actions;
        this.scope = artistContent;
        this.minConstraint = minConstraint;
        this.maxConstraint = maxConstraint;
        this.modifier = bounds;
        this.alignment = composableLambda;
        this.changedFlags = i;
    }

    /**
     * Each call sets bit 1 in the stored flags before updateChangedFlags, so stored 6 becomes 6 |
     * 1 = 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws.
        Composer composerScope = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced into the changed flags before they are updated for the new call.
        CardComponents.ThemedCardBase(this.content, this.weight, this.scope, this.minConstraint, this.maxConstraint, this.modifier, this.alignment, composerScope, ClassifierBase.updateChangedFlags(this.changedFlags | 1));
        // Unit is returned because the lambda stands for a Kotlin function with no useful result.
        return Unit.INSTANCE;
    }
}
