package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.ColumnKt;

/**
 * Shared body for several small composable labels and one retry predicate, chosen by kind;
 * secondPage switches the text or styling inside each kind. Kinds 0 and 5 are built; the others wait
 * in ToolbarButtonLambdaUncreatedKinds.txt.
 */
public final class ToolbarButtonLambda implements Function3 {
    public final byte kind;
    public final boolean secondPage;

    public ToolbarButtonLambda(byte b, boolean z) {
        this.kind = b;
        this.secondPage = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) obj;
                Composer composerImpl = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Skip check: when the masked changed bits equal 16, nothing changed and the group
                // is skipped.
                if (composerImpl.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    Modifier modifierK = PaddingModifier.padding(companion, 8.0f);
                    Alignment.Horizontal rowAlignment = Alignment.Companion.getCenterHorizontally();
                    MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), rowAlignment, composerImpl, 48);
                    // The composite key hash is compared to the stored one so the node's
                    // key-setter runs only when it differs or when inserting.
                    int iHashCode = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeState2L = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierY = ComposedModifierKt.materializeModifier(composerImpl, modifierK);
                    Function0 layout2 = ComposeUiNode.Companion.getConstructor();
                    composerImpl.startReusableNode();
                    // While inserting, a new layout node is created; otherwise the existing node
                    // is reused.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    NodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicyA);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    NodeUpdater.set(composerImpl, setLocals, composeState2L);
                    Function2 function2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iHashCode))) {
                        NodeUpdater.updateKeyHash(iHashCode, composerImpl, iHashCode, function2);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    NodeUpdater.set(composerImpl, setModifier, modifierY);
                    Modifier modifierK2 = ClipKt.clip(PaddingModifier.size(companion, 32.0f), DynamicColourCard.rounded(8.0f));
                    long[] colors = new long[3];
                    colors[0] = DynamicColourCard.color(4284960932L);
                    colors[1] = DynamicColourCard.color(4284612846L);
                    colors[2] = DynamicColourCard.color(4278442694L);
                    // Drawn from the top left corner to the bottom right one.
                    Modifier modifierI = DynamicColourCard.gradient(modifierK2, colors);
                    MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int iHashCode2 = composerImpl.getCompoundKeyHash();
                    CompositionLocalMap composeState2L2 = composerImpl.getCurrentCompositionLocalMap();
                    Modifier modifierY2 = ComposedModifierKt.materializeModifier(composerImpl, modifierI);
                    composerImpl.startReusableNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(layout2);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, boxMeasurePolicy);
                    NodeUpdater.set(composerImpl, setLocals, composeState2L2);
                    if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(iHashCode2))) {
                        NodeUpdater.updateKeyHash(iHashCode2, composerImpl, iHashCode2, function2);
                    }
                    NodeUpdater.set(composerImpl, setModifier, modifierY2);
                    if (this.secondPage) {
                        // Each branch opens its own group with a distinct key so the conditional
                        // icon does not shift the slots after it.
                        composerImpl.startReplaceGroup(321703526);
                        ActionButton.show(DynamicColourCard.check(), null, PaddingModifier.size(companion, 20.0f), ColorValues.WHITE, composerImpl, 3120, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(321891882);
                        composerImpl.endReplaceGroup();
                    }
                    // The outer row is closed after this spacer with p(true), matching the node
                    // opened above.
                    StringHashLayoutHelpers.spacer(composerImpl, true, companion, 4.0f, composerImpl);
                    long fontSize = TextUnitKt.getSp(10);
                    long color;
                    if (this.secondPage) {
                        composerImpl.startReplaceGroup(-2103765083);
                        color = ColorSchemeRoles.primary((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    } else {
                        composerImpl.startReplaceGroup(-2103763826);
                        color = ColorSchemeRoles.onSurfaceVariant((ColorScheme) composerImpl.consume(ColorSchemeKt.getLocalColorScheme()));
                    }
                    composerImpl.endReplaceGroup();
                    ActionButton.Text("\u52a8\u6001\u8272\u5f69", null, color, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, composerImpl, 3078, 3072, 122866);
                    composerImpl.endNode();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowScope actionScope = (RowScope) obj;
                int intValue5 = (Integer) obj3;
                Composer composerImpl5 = (Composer) obj2;
                if (composerImpl5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    ActionButton.Text(this.secondPage ? "\u6dfb\u52a0" : "\u5b8c\u6210", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 131070);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            default:
                throw new IllegalStateException("ToolbarButtonLambda kind " + this.kind + " waits in ToolbarButtonLambdaUncreatedKinds.txt");
        }
    }
}
