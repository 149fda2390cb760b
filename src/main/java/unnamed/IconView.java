package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The Material Icon under the names the app's compiled calls use (an Icon tinted by its content colour when tint is 0). */
public final class IconView {
    public static void show(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        ActionButton.show(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        ButtonItem.icon(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    private IconView() {
    }
}
