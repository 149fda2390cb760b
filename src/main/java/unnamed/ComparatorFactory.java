package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowDropDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.comparisons.ComparisonsKt;

/**
 * The null-safe comparison of the app's sort comparators (nulls first), and the download-queue
 * and move-down icons of the menus.
 */
public final class ComparatorFactory {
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
