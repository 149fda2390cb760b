package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The Material TopAppBar under the name the Komga server edit page calls it by: title, modifier,
 * navigation icon and actions; the bar's height, insets and colours take their defaults, as the
 * page passes them.
 */
object DialogScaffold {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun d(
        title: Any,
        modifier: Modifier? = null,
        navigationIcon: Any,
        actions: Any,
        expandedHeight: Float = 0f,
        windowInsets: Any? = null,
        colors: Any? = null,
    ) {
        TopAppBar(slot(title), modifier ?: Modifier, slot(navigationIcon), slot<@Composable RowScope.() -> Unit>(actions))
    }

    /** A slot the page hands in as a compiled lambda, taken as the slot's own type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> slot(content: Any): T = content as T
}
