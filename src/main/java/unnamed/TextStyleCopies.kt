package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** TextStyle.copy in the form the Java code can call (its compiled name carries the Color value class). */
object TextStyleCopies {
    /** The style with its colour (a packed Color) and font weight replaced. */
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontWeight: FontWeight?): TextStyle =
        style.copy(color = Color(color.toULong()), fontWeight = fontWeight)
}
