package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The Compose calls of the preference pages' Java pieces (ReaderKeyGuideContent and beside it) in
 * forms their Java code can call: dp sizes as Floats, colours as packed Longs.
 */
object PreferenceUi {
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @Composable @JvmStatic
    fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

    @Composable @JvmStatic
    fun textButton(onClick: () -> Any?, content: @Composable RowScope.() -> Unit) {
        TextButton(onClick = { onClick() }, content = content)
    }

    /** The key guide's fold button: SettingsComposable2 kind 3, the 收起提示 icon. */
    @JvmField
    val collapseHint: @Composable RowScope.() -> Unit = {
        @Suppress("UNCHECKED_CAST")
        (SettingsComposable2(3) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}
