package unnamed

import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.request.ImageRequest

/** The library calls of BookCard whose compiled names carry value classes, for its Java code. */
object BookCardParts {
    /** The cover image of [request], cropped to [modifier]'s box. */
    @Composable @JvmStatic
    fun asyncImage(request: ImageRequest, modifier: Modifier) {
        AsyncImage(model = request, contentDescription = null, modifier = modifier, contentScale = ContentScale.Crop)
    }

    /** The title's scrolling effect (书名超长滚动). */
    @JvmStatic fun marquee(modifier: Modifier): Modifier = modifier.basicMarquee()

    /** Checkbox colours checked in [checked], a packed colour. */
    @Composable @JvmStatic
    fun checkboxColors(checked: Long): CheckboxColors = CheckboxDefaults.colors(checkedColor = Color(checked.toULong()))

    /** A badge's word (a format or a source), white and small. */
    @Composable @JvmStatic
    fun badgeLabel(text: String) {
        Text(text, Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = Color.White, fontSize = 10.sp)
    }
}
