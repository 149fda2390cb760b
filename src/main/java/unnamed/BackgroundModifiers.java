package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * The modifier helper the app's compiled layouts call for a gradient background.
 */
public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    /** The modifier filled with the brush, unclipped and opaque. */
    public static Modifier gradientBackground(Modifier modifier, Brush brush) {
        return BackgroundKt.background(modifier, brush, RectangleShapeKt.getRectangleShape(), 1.0f);
    }
}
