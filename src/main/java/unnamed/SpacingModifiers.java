package unnamed;

import androidx.compose.ui.Modifier;

/** Padding modifiers under the name the app's compiled calls use. */
public final class SpacingModifiers {
    private SpacingModifiers() {
    }

    public static Modifier padding(Modifier modifier, float all) {
        return PaddingModifier.padding(modifier, all);
    }
}
