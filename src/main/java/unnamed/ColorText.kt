package unnamed

import androidx.compose.ui.graphics.Color

// Color's own toString for a packed colour value, for Java callers (Color's compiled names carry
// the value class and can't be named from Java).
internal fun colorText(color: Long): String = Color(color.toULong()).toString()
