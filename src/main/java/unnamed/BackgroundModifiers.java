package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;

/**
 * The modifier helpers under the name the app's compiled layouts call them by:
 * materializing a modifier in a composer, clicks and a shaped background.
 */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier resolve(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier apply(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier y(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier withBackground(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier clickable(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        return ModifierBridgesKt.labelledClickable(modifier, enabled, label, onClick, mask);
    }

    public static Modifier clickable$default(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        return ModifierBridgesKt.labelledClickable(modifier, enabled, label, onClick, mask);
    }

    public static Modifier h(Modifier modifier, boolean enabled, String label, Function0 onClick, int mask) {
        return ModifierBridgesKt.labelledClickable(modifier, enabled, label, onClick, mask);
    }

    public static Modifier g(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, String label, Function0 onClick, int mask) {
        return ModifierBridgesKt.indicatedClickable(modifier, interactionSource, indication, enabled, label, onClick, mask);
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return ModifierBridgesKt.shapedBackground(modifier, color, shape);
    }

    /** The modifier filled with the brush, unclipped and opaque. */
    public static Modifier gradientBackground(Modifier modifier, Brush brush) {
        return BackgroundKt.background(modifier, brush, RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    /** A click and long-click target (the mask marks the other arguments as defaulted). */
    public static Modifier clickable(Modifier modifier, Function0 onLongClick, Function0 onClick, int mask) {
        return ModifierBridgesKt.longClickable(modifier, onLongClick, onClick);
    }
}
