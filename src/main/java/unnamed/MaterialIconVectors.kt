@file:JvmName("MaterialIconVectors")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Compose's ImageVector.Builder for a 24 dp material icon, whose Dp parameters Java can't pass;
 * [autoMirror] as the AutoMirrored icons set it.
 */
fun iconBuilder(name: String, autoMirror: Boolean): ImageVector.Builder =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

/** The material icons' fill, solid black (SolidColor takes a Color, which Java can't pass). */
fun blackFill(): Brush = SolidColor(Color.Black)

/** Adds one path of [nodes] filled with [fill] to [builder] (addPath's other parameters are value classes). */
fun addFilledPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
    builder.addPath(nodes, fill = fill)
