package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Java entry points for the Material Text, divider and circular progress indicator under the
 * names that the app's compiled calls use: the composable's arguments, then the composer, the
 * change masks and the default mask.
 */
public final class SpacerComposable {
    public static void divider(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        SpacerDividerKt.SpacerDivider(modifier, thickness, color, mask, composer, 0);
    }

    public static void spacer(Modifier modifier, float thickness, long color, Composer composer, int changed, int mask) {
        SpacerDividerKt.SpacerDivider(modifier, thickness, color, mask, composer, 0);
    }

    public static void draw(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int mask) {
        SpacerDividerKt.SpacerProgress(modifier, color, strokeWidth, trackColor, strokeCap, mask, composer, 0);
    }

    /** A copy of [bytes]. */
    public static byte[] copyBytes(byte[] bytes) {
        return java.util.Arrays.copyOf(bytes, bytes.length);
    }

    /** The content hash of [bytes]. */
    public static int contentHash(byte[] bytes) {
        return java.util.Arrays.hashCode(bytes);
    }

    private SpacerComposable() {
    }
}
