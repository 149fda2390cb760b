/*
 * Draws one card for a colour choice. The card is a horizontally centred column with 8 of padding,
 * holding a 32-square swatch with corners rounded by 8, a 4-wide spacer, and then the style's
 * label as 10sp text. The three constructor values are fixed per instance, so a different colour
 * or selection state needs a new object.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.ui.ComposedModifierKt;

/**
 * Renders a colour swatch beside a style label; the label takes the swatch colour only when
 * selected: a preset theme's card in the 主题颜色 row (ThemeColorRowBuilder).
 */
public final class TitleText implements Function3 {
    /**
     * Fills the swatch, and also serves as the label colour while selected.
     */
    public final long color;
    public final PaletteStyle style;
    public final boolean selected;

    public TitleText(long color, PaletteStyle style, boolean selected) {
        super();
        this.color = color;
        this.style = style;
        this.selected = selected;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // When (changed & 0x11) equals 16, shouldExecute may skip the body. With changed 0 the
        // masked value is 0, so the body runs.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(shouldRun, skipBit)) {
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = PaddingModifier.padding(companion, 8.0f);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), alignment, impl, 48);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The column node is started as reusable: it is created on first insertion and
            // otherwise reused. endNode after the label closes it.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }

            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), locals);
            Function2 keySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is pushed only on insertion or when the stored hash differs from the
            // current one.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, keySetter);
            }

            NodeUpdater.set(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The clip comes before the background in the chain, so the fill follows the rounded
            // corners even though the background shape is a plain rectangle.
            Modifier swatch = ClipKt.clip(PaddingModifier.size(companion, 32.0f), RoundedShapes.of(8.0f));
            Shape shape = RectangleShapeKt.getRectangleShape();
            // Starts as the swatch colour and is overwritten only in the unselected branch.
            long textColor = this.color;
            BoxKt.Box(ModifierBridgesKt.shapedBackground(swatch, textColor, shape), impl, 0);
            UiHelpers.spacer(impl, PaddingModifier.width(companion, 4.0f));
            String label = this.style.label;
            long fontSize = TextUnitKt.getSp(10);
            if (this.selected) {
                // Each branch opens a distinct replace group around nothing but the colour choice,
                // and the single endReplaceGroup below closes whichever one was opened.
                impl.startReplaceGroup(412086808);
            } else {
                impl.startReplaceGroup(412088220);
                // Unselected labels use the ambient text colour instead of the swatch colour
                // (16, Color.Unspecified).
                textColor = 16L;
            }

            impl.endReplaceGroup();
            // The label is drawn after the group closes, so it sits outside both replace groups.
            ActionButton.Text(label, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, impl, 3072, 3072, 122866);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
