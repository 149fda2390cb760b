package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Java entry points for the Material Icon and Text under the names that the app's compiled calls
 * use here; they take the same arguments as ActionButton's forms (the icon, its description,
 * modifier and tint, or Text's arguments, then the composer, the change masks and the default
 * mask).
 */
public final class ButtonItem {
    private ButtonItem() {
    }

    public static void show(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void icon(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void draw(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void display(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void create(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void a(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }

    public static void Button(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
