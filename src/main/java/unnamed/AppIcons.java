package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ListKt;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Icons the screens draw that have no composable of their own.
 */
public final class AppIcons {
    /** The empty download queue's placeholder icon (ChapterLoader kind 0): a list. */
    public static ImageVector queueIcon() {
        return ListKt.getList(Icons.AutoMirrored.Filled.INSTANCE);
    }

    /** The download button's icon (SettingsSectionLambda kind 2): an arrow down. */
    public static ImageVector download() {
        return ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
    }

    private AppIcons() {
    }
}
