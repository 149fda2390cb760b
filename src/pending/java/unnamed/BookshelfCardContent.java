/*
 * Composes a shelf card's spacer content in one of two ways, depending on whether a size was
 * given. With a size, it wraps SpacerContent in a layout node whose size bounds come from the
 * packed size and whose alignment depends on highlighted. Without a size, it calls SpacerContent
 * directly on the caller's modifier. In both cases a Function0 built from shelfState is
 * remembered, and it is rebuilt only when shelfState changes or on first composition. When the
 * changed flags allow it, the whole body is skipped.
 */
package unnamed;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BookshelfCardContent implements ComposeInvoker {
    public final FloatState shelfState;
    public final Modifier modifier;
    public final boolean highlighted;
    /**
     * Packed width and height, read back with SizeUtils.widthOf and heightOf; the NaN pair tested
     * below marks a size as unspecified.
     */
    public final long size;

    public BookshelfCardContent(final long long1, final boolean booleanValue, final Modifier modifier, final FloatState shelfState) {
        this.size = long1;
        this.highlighted = booleanValue;
        this.modifier = modifier;
        this.shelfState = shelfState;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final boolean b = true;
        final int n = ((Number)o1).intValue();
        final int n2 = n & 0x3;
        final Composer composerScope = (Composer)o;
        final Composer composerImpl = (Composer)composerScope;
        if (composerImpl.shouldExecute(n2 != 2, n & 0x1)) {
            final long size = this.size;
            final EmptyMarker empty = ComposerSentinels.EMPTY;
            final FloatState shelfState = this.shelfState;
            final Modifier modifier = this.modifier;
            final boolean highlighted = this.highlighted;
            // Two packed NaN floats mark a size that was not specified.
            if (size != 9205357640488583168L) {
                // Each branch opens a replaceable group with its own key, so the sized and unsized
                // layouts keep separate slot state. Switching between them replaces the content
                // instead of reusing it.
                composerImpl.startReplaceableGroup(3458246);
                ItemAlignment alignment;
                // Highlighted cards align to the end and all others to the start.
                if (highlighted) {
                    alignment = SpacerComposable.alignEnd;
                }
                else {
                    alignment = SpacerComposable.alignStart;
                }
                final Modifier then = PaddingModifier.sizeIn(modifier, SizeUtils.widthOf(size), SizeUtils.heightOf(size), 0.0f, 0.0f, 12);
                final LayoutPolicy remember = LayoutPolicies.rememberStyle(alignment, Key2.defaultKey, composerImpl, 0);
                // The composer's key hash is stored on the node below and rewritten only when it
                // differs from the remembered value.
                final int hashCode = Long.hashCode(composerImpl.key);
                final ComposeState2 currentState = composerImpl.getCurrentState();
                final Modifier applyModifier = ComposedModifierKt.materializeModifier(composerImpl, then);
                PreferenceDefaults.instance.getClass();
                final Layout2 constructor = PreferenceKeys.constructor;
                // Node protocol: startNode, then createNode on first insertion or useNode on
                // recomposition, then the setters, then endGroup. The calls must stay in this
                // order.
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                }
                else {
                    composerImpl.useNode();
                }
                StateWriter.set(composerImpl, PreferenceKeys.setPainter, remember);
                StateWriter.set(composerImpl, PreferenceKeys.setDensity, currentState);
                final ComposeKey setKey = PreferenceKeys.setKey;
                // On insertion, or when the remembered value no longer equals hashCode, the group
                // is updated with setKey; otherwise that write is skipped.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), hashCode)) {
                    GroupUpdater.updateGroup(hashCode, composerImpl, hashCode, setKey);
                }
                StateWriter.set(composerImpl, PreferenceKeys.setModifier, applyModifier);
                // Rebuilds the callback only when shelfState changed or nothing was stored yet
                // (EMPTY). An unchanged state reuses the same Function0 instance across
                // recompositions.
                final boolean changed = composerImpl.changed(shelfState);
                Object rememberedValue = composerImpl.rememberedValue();
                if (changed || rememberedValue == empty) {
                    // Byte 0 here and byte 1 in the unsized branch select different
                    // FiniteCheckLambda variants for the two layouts.
                    rememberedValue = new FiniteCheckLambda(shelfState, (byte)0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                final Function0 callback = (Function0)rememberedValue;
                final Modifier.Companion companion = Modifier.Companion.companion;
                SpacerComposable.SpacerContent(6, composerImpl, callback, companion, highlighted);
                // Closes the node opened by startNode first, then the replaceable group, in the
                // reverse order of opening.
                composerImpl.endGroup(b);
                composerImpl.endGroup(false);
            }
            else {
                composerImpl.startReplaceableGroup(4389176);
                final boolean changed2 = composerImpl.changed(shelfState);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new FiniteCheckLambda(shelfState, (byte)1);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                // Unsized path: no wrapping node; the caller's modifier goes straight to
                // SpacerContent, with flags 0 instead of 6.
                SpacerComposable.SpacerContent(0, composerImpl, (Function0)rememberedValue2, modifier, highlighted);
                composerImpl.endGroup(false);
            }
        }
        else {
            // Runs when the flags permit a skip; the previous content stays in place.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
