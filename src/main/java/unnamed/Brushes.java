package unnamed;

import androidx.compose.ui.graphics.Brush;

import java.util.List;

/** Gradient brushes over colour lists as the app's compiled code builds them (boxed colours). */
public final class Brushes {
    private Brushes() {
    }

    /** A top-to-bottom gradient through the colours in order. */
    public static Brush verticalGradient(List colors) {
        return ColorValueOpsKt.verticalGradientOf(colors);
    }
}
