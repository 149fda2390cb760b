package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.comparisons.ComparisonsKt;

/**
 * The null-safe comparison of the app's sort comparators (nulls first), and the download-queue
 * and move-down icons of the menus; and the labels and button texts of the WebDAV source form
 * (WebDavSourceScreen).
 */
public final class ComparatorFactory {
    public static final WebDavDialogContent HEADER_LABEL = new WebDavDialogContent((byte) 11);
    public static final WebDavDialogContent BODY_LABEL = new WebDavDialogContent((byte) 12);
    public static final WebDavDialogContent BODY_SUPPORTING = new WebDavDialogContent((byte) 13);
    public static final WebDavDialogContent FOOTER_LABEL = new WebDavDialogContent((byte) 14);
    public static final WebDavDialogContent HINT_LABEL = new WebDavDialogContent((byte) 15);
    public static final ActionItemRenderer BROWSE_ROW_CONTENT = new ActionItemRenderer((byte) 8);
    public static final ActionItemRenderer CONFIRM_BUTTON_CONTENT = new ActionItemRenderer((byte) 9);

    private ComparatorFactory() {
    }

    /** The 随机打开 icon (a die), built on first use. */
    public static ImageVector casinoIcon;

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** The download queue's icon: an arrow pointing down. */
    public static ImageVector downloadIcon() {
        return ArrowDropDownKt.getArrowDropDown(Icons.Filled.INSTANCE);
    }

    public static ImageVector getDownloadIcon() {
        return downloadIcon();
    }

    public static ImageVector queue() {
        return downloadIcon();
    }

    public static ImageVector arrowDown() {
        return KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE);
    }
}
