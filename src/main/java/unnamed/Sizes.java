package unnamed;

import androidx.compose.ui.Modifier;

/** The size modifiers of SizeModifiers under the other name the app's compiled Java calls use. */
public final class Sizes {
    public static final Modifier FILL_MAX_SIZE = SizeModifiers.fillMaxSize;
    public static final Modifier fillModifier = SizeModifiers.fillMaxSize;

    public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static Modifier width(Modifier modifier, float width) {
        return SizeModifiers.width(modifier, width);
    }

    public static Modifier height(Modifier modifier, float height) {
        return SizeModifiers.height(modifier, height);
    }

    public static Modifier size(Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }

    private Sizes() {
    }
}
