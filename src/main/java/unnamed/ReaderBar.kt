@file:JvmName("ReaderBar")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The scheme's background as a packed colour, which the reader bar (DorvaTixContent) takes. */
fun background(colors: ColorScheme): Long = colors.background.value.toLong()

/**
 * The reader's bottom bar (DorvaTixContent's): one equal cell a [BottomBarAction], its icon
 * over its label, on [color] (packed); an active action (已书签, 逐格阅读 on) takes the primary colour.
 */
@Composable
fun ReaderBarRow(items: List<BottomBarAction>, color: Long, modifier: Modifier?) {
    val fill = Color(color.toULong())
    val content = if (fill.luminance() < 0.5f) Color.White else Color.Black
    Surface((modifier ?: Modifier).fillMaxWidth(), color = fill, contentColor = content) {
        Row(Modifier.navigationBarsPadding()) {
            for (item in items) {
                val tint = if (item.isActive) MaterialTheme.colorScheme.primary else content
                Column(Modifier.weight(1f).clickable { item.onClick.invoke() }.padding(vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(item.icon, null, tint = tint)
                    Text(item.label, color = tint, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Clip)
                }
            }
        }
    }
}
