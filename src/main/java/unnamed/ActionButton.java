package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Java entry points for the Material Text and Icon, under the names that the app's compiled calls
 * use. The Text forms take Text's arguments without fontStyle, fontFamily, textDecoration and
 * onTextLayout, then the composer, the two change masks and the default mask; the Icon forms take
 * the icon, its description, modifier and tint.
 */
public final class ActionButton {
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        ActionButtonTextKt.ActionButtonText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    public static void show(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int mask) {
        ActionButtonTextKt.ActionButtonText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, mask, composer, 0, 0);
    }

    public static void show(ImageVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int mask) {
        BaseSettingKt.BaseIconButton(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
