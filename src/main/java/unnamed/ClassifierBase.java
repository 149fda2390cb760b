package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Base of the classifier keys (type aliases, type parameters), and the holder of the change-flag
 * step that the app's compiled composables take before recomposing a group with itself:
 * updateChangedFlags keeps a call's "same/different" bits and drops the "static" ones.
 */
public class ClassifierBase {
    public ClassifierBase() {
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int changedBits(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int normalize(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int flag(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int cachedKey(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int adjustChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** Two floats packed into one long, the first in the high 32 bits (Offset, Velocity). */
    public static long pack(float first, float second) {
        return ((long) Float.floatToRawIntBits(first) << 32) | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /** The 增强 (enhance one book) icon of the book menu. */
    public static androidx.compose.ui.graphics.vector.ImageVector getEnhanceIcon() {
        return androidx.compose.material.icons.filled.StarKt.getStar(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
