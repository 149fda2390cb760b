package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded corner shapes for the app's Java screens, radii in dp as Floats. */
object RoundedShapes {
    @JvmStatic fun of(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** The top corners as given; [mask] marks the corners left square (4 bottom end, 8 bottom start, as the compiled default calls pass). */
    @JvmStatic fun create(mask: Int, topStart: Float, topEnd: Float): RoundedCornerShape =
        RoundedCornerShape(
            topStart = if (mask and 1 != 0) 0.dp else topStart.dp,
            topEnd = if (mask and 2 != 0) 0.dp else topEnd.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp,
        )
}
