package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The chevron at the end of a settings row that opens a sub-page. */
public final class TrailingIcons {
    public static ImageVector arrow() {
        return KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE);
    }

    private TrailingIcons() {
    }
}
