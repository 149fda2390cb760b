package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import coil3.compose.SubcomposeAsyncImageKt;
import coil3.compose.SubcomposeAsyncImageScope;

/**
 * coil's SubcomposeAsyncImageContent (the image a SubcomposeAsyncImage loaded) under the name the
 * app's compiled calls use: the scope, modifier, painter, description, alignment, scale, alpha,
 * colour filter and clipping, the composer and the change mask; null and 0 take the defaults.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void render(SubcomposeAsyncImageScope scope, Modifier modifier, Painter painter, String contentDescription, Alignment alignment, float alpha, boolean clipToBounds, Composer composer, int changed) {
        SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(scope, modifier, painter, contentDescription, alignment, null, 1.0f, (ColorFilter) null, true, composer, changed, 510);
    }
}
