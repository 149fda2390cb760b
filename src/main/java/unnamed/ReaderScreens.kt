package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp

/**
 * Composable screens written against the composer API directly, with remember slots read and
 * written in a fixed order.
 */
object ReaderScreens {

    /** Small label that runs an action built from [target] when clicked. */
    @Composable
    @JvmStatic
    fun clickableLabel(text: String, target: String) {
        val context = LocalContext.current
        val fontSize = 11.sp
        val color = MaterialTheme.colorScheme.primary
        // Rebuilt when the context differs, so the stored action never holds a stale context.
        val onClick = remember(context, target) { ContextAction(context, target, 2) }
        Text(text, Modifier.clickable(onClick = onClick), color, fontSize)
    }

    /** The licence list's entry: a library's name that opens its page [target]. */
    @Composable
    @JvmStatic
    fun LabeledText(text: String, target: String) = clickableLabel(text, target)
}
