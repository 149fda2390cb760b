package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/** The DrawScope calls of ClickFlipOverlay in forms Java can call (their names carry value classes). */
object ClickFlipCanvas {
    /** Fills the whole canvas with the packed [color]. */
    @JvmStatic fun fill(scope: DrawScope, color: Long) = scope.drawRect(Color(color.toULong()))

    @JvmStatic fun width(scope: DrawScope): Float = scope.size.width

    @JvmStatic fun height(scope: DrawScope): Float = scope.size.height
}
