package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

/**
 * Renders a colour swatch beside a style label; the label takes the swatch colour only when
 * selected.
 */
public final class TitleText implements ComposeFunction3 {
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
        FolderItem scope = (FolderItem) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        scope.getClass();
        // Skipping is allowed only when the inputs are unchanged and the caller permits skipping.
        boolean shouldRun = (changed & 0x11) != 16;
        int skipBit = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(skipBit, shouldRun)) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier padded = IconBuilder.paddingDefault(companion, 8.0f);
            HorizontalAlignment alignment = Alignments.centered;
            StateValue columnPolicy = StateValueFactory.rememberState(ColorTokens.primary, alignment, impl, 48);
            int keyHash = Long.hashCode(impl.key);
            Density locals = impl.currentScope();
            Modifier materialized = ApkFiles.apply(impl, padded);
            PreferenceKeyHolder.instance.getClass();
            NodeFactory factory = PreferenceKeys.factory;
            impl.startNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }

            StateWriter.set(impl, PreferenceKeys.iconKey, columnPolicy);
            StateWriter.set(impl, PreferenceKeys.densityKey, locals);
            KeySetter keySetter = PreferenceKeys.keyHashSetter;
            // Writes the key hash only on insert or when the stored value differs.
            if (impl.inserting || !ObjectsUtil.equals(impl.currentValue(), keyHash)) {
                NodeHelpers.setKeyHash(keyHash, impl, keyHash, keySetter);
            }

            StateWriter.set(impl, PreferenceKeys.modifierKey, materialized);
            // 32dp swatch with 8dp rounded corners, filled with this.color.
            Modifier swatch = ButtonColors.clip(Padding.size(companion, 32.0f), Corners.rounded(8.0f));
            ShapeStyle shape = ObjectsUtil.defaultShape;
            long textColor = this.color;
            BackgroundModifiers.box(Backgrounds.background(swatch, textColor, shape), impl, 0);
            UiHelpers.spacer(impl, Padding.width(companion, 4.0f));
            String label = this.style.label;
            long fontSize = TextUnits.sp(10);
            // The two groups have distinct keys so the selected and unselected layouts keep
            // separate slots.
            if (this.selected) {
                impl.startGroup(412086808);
            } else {
                impl.startGroup(412088220);
                // Unselected labels use the ambient text colour instead of the swatch colour.
                textColor = ((TextStyle) impl.consume(LocalTextSize.current)).color;
            }

            impl.endGroup(false);
            ActionButton.render(label, null, textColor, fontSize, null, 0L, null, 0L, 0, false, 1, 0, null, impl, 3072, 3072, 122866);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
