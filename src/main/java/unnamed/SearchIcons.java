package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The Material search icon under the names the app's compiled Java calls use. */
public final class SearchIcons {
    public static ImageVector searchIcon() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    public static ImageVector search() {
        return SearchKt.getSearch(Icons.Filled.INSTANCE);
    }

    private SearchIcons() {
    }
}
