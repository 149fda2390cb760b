package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The Compose calls of the theme page's 动态色彩 card (PermissionPanel, ToolbarButtonLambda kind 0). */
object DynamicColourCard {
    /** The card around [content], on [background] (a Compose colour) with [border] or none. */
    @Composable @JvmStatic
    fun card(modifier: Modifier, background: Long, border: BorderStroke?, content: @Composable ColumnScope.() -> Unit) =
        Card(modifier, colors = CardDefaults.cardColors(containerColor = Color(background.toULong())), border = border, content = content)

    @JvmStatic fun border(width: Int, color: Long) = BorderStroke(width.dp, Color(color.toULong()))

    @JvmStatic fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** The Compose colour of an ARGB value such as 0xFF6750A4. */
    @JvmStatic fun color(argb: Long): Long = Color(argb.toInt()).value.toLong()

    @JvmStatic fun gradient(modifier: Modifier, colors: LongArray): Modifier =
        modifier.background(Brush.linearGradient(colors.map { Color(it.toULong()) }))

    /** The tick on the swatch while the dynamic colour is on. */
    @JvmStatic fun check(): ImageVector = Icons.Filled.Check
}
