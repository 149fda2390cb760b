package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Layout helpers of the compiled composables under this name: the composer's compound key hash
 * that a new layout node is keyed by, and clipping a modifier to a shape.
 */
public final class ButtonColors {
    private ButtonColors() {
    }

    public static int currentCompositeKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static int currentCompoundKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    public static Modifier clip(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
