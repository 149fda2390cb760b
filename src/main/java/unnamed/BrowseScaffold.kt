package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** The Material3 Scaffold with a top and a bottom bar, for the remote browse screens' Java code. */
object BrowseScaffold {
    @Composable @JvmStatic
    fun Scaffold(
        topBar: @Composable () -> Any?,
        bottomBar: @Composable () -> Any?,
        content: @Composable (PaddingValues) -> Any?,
    ) {
        androidx.compose.material3.Scaffold(topBar = { topBar() }, bottomBar = { bottomBar() }) { content(it) }
    }
}
