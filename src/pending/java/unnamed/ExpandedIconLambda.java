/*
 * Composable lambda body that lays out a row whose minimum height, padding and alignment depend on
 * the expanded flag. The row holds a fixed badge content first, then a second part that animates
 * in and out with the same flag. It takes the composer and change flags as its two arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.BiasAlignment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ExpandedIconLambda extends ArityLambda implements ComposeInvoker {
    public final boolean expanded;

    public ExpandedIconLambda(boolean expanded) {
        super(2);
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composerScope = (Composer) composer;
        Composer composerImpl;
        // Skips only when the flags' low bits report 'unchanged' (2) and the composer is in
        // skipping mode.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composerScope).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            boolean expanded = this.expanded;
            // Expanded: minimum height 80 with edge padding of 16 and 20; collapsed: minimum
            // height 56 and no padding.
            Modifier modifierPaddingEdges = IconBuilder.paddingEdges(PaddingModifier.heightIn(ModifierCompanion.INSTANCE, expanded ? 80.0f : 56.0f, 0.0f, 14), expanded ? 16.0f : 0.0f, 0.0f, expanded ? 20.0f : 0.0f, 0.0f, 10);
            BiasAlignment verticalAlignment = Key2.CENTER_VERTICALLY;
            // Expanded content is start-aligned; collapsed content is centred.
            AlignmentType arrangement = expanded ? ColorTokens.START : ColorTokens.CENTERED;
            ComposableLambda content = BadgeSingletons.badgeContent;
            RowMeasurePolicy rowMeasurePolicy = RowLayouts.rowMeasurePolicy(arrangement, verticalAlignment, composerScope, 48);
            int currentCompositeKeyHash = TextStyles.currentCompositeKeyHash(composerScope);
            Composer composerImpl2 = (Composer) composerScope;
            ComposeState2 currentDensity = composerImpl2.currentDensity();
            Modifier composed = ApkFiles.composed(composerScope, modifierPaddingEdges);
            PreferenceDefaults.Companion.getClass();
            SettingsPreference settingsPreference = PreferenceKeys.CONSTRUCTOR;
            // Creates the row node on first composition and reuses it afterwards.
            composerImpl2.startReusableNode();
            if (composerImpl2.inserting) {
                composerImpl2.createNode(settingsPreference);
            } else {
                composerImpl2.useNode();
            }
            StateWriter.set(composerScope, PreferenceKeys.SET_PAINTER, rowMeasurePolicy);
            StateWriter.set(composerScope, PreferenceKeys.SET_DENSITY, currentDensity);
            Key key = PreferenceKeys.SET_HASH;
            if (composerImpl2.inserting || !ObjectsUtil.equalsInt(composerImpl2.rememberedValue(), currentCompositeKeyHash)) {
                ComposerStore.setInt(currentCompositeKeyHash, composerImpl2, currentCompositeKeyHash, key);
            }
            StateWriter.set(composerScope, PreferenceKeys.SET_MODIFIER, composed);
            // The badge content is emitted before the animated part, so it stays first in the row
            // in both states.
            content.invoke(composerScope, Integer.valueOf(0));
            // Only this part depends on expanded for visibility, entering and exiting with the
            // given transitions.
            CollectionUtils.animatedVisibility(expanded, null, CardComponents.exitTransition, CardComponents.enterTransition, null, ObjectsUtil.rememberComposableLambda(176242764, new ExpandedIconContent(3, (byte) 7), composerScope), composerScope, 1600518);
            composerImpl2.endReplaceableGroup(true);
        }
        return Unit.INSTANCE;
    }
}
