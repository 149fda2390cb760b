package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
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

/**
 * The 动态色彩 card's tap (kind 0, the only one made): from Android 12 on, the app takes its colours
 * from the wallpaper (dynamic_color on, the custom colour off) and the screen is made again in
 * them; before Android 12 there are no such colours, and a toast says so.
 */
class PreferenceAction(
    private val kind: Byte,
    private val prefs: SharedPreferences,
    private val activity: Activity?,
    private val context: Context,
    private val dynamicAvailable: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (!dynamicAvailable) {
            Toast.makeText(context, "动态色彩需要 Android 12 及以上", Toast.LENGTH_SHORT).show()
            return
        }
        prefs.edit().putBoolean("dynamic_color", true).putBoolean("use_custom_color", false).apply()
        activity?.recreate()
    }
}
