package unnamed

import android.content.Context
import androidx.compose.ui.graphics.Color

/** Reads the system's dynamic colour roles (Android 12+) as packed Compose colours. */
object DynamicColorTokens {
    /** The colour resource [id] of the current theme, packed as Compose's Color holds it. */
    fun resolveColor(context: Context, id: Int): Long = Color(context.resources.getColor(id, context.theme)).value.toLong()

    fun getColor(context: Context, id: Int): Long = resolveColor(context, id)
}
