package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The Material Icon under the name the app's compiled calls use (ButtonItem.icon). */
public final class IconView {
    private IconView() {
    }

    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        ButtonItem.icon(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
