package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Base of the classifier keys (type aliases, type parameters), and the change-flag step for the
 * app's Kotlin restart blocks, which cannot call the runtime's internal updateChangedFlags
 * themselves: it keeps a call's "same/different" bits and drops the "static" ones.
 */
public class ClassifierBase {
    public ClassifierBase() {
    }

    public static int updateChangedFlags(int flags) {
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
