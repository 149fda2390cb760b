@file:JvmName("FilledIcons")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * A 24dp material-style icon filled black from [nodes] (a PathBuilder's path): Compose's
 * ImageVector.Builder, whose Dp and Color parameters Java can't pass.
 */
fun filledIcon(name: String, nodes: List<PathNode>): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(nodes, fill = SolidColor(Color.Black)).build()
