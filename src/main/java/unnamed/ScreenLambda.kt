/*
 * Builds the settings top bar as a composable lambda once, when the object is made, and keeps it
 * in a field. Each invoke passes the caller's Composer and change flags straight to that lambda.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The settings screen's top bar (kind 0): its title, back, and the way to the reading history
 * ([onNavigate]).
 */
class ScreenLambda(onBack: () -> Any?, onNavigate: () -> Any?, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The composable lambda and (Composer, Int) -> Unit differ in source, hence the suppression.
     * The cast holds at run time because the Compose compiler gives composable lambdas Composer
     * and Int parameters.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private val bar = settingsTopBar(onBack, onNavigate) as (Composer, Int) -> Unit

    override fun invoke(composer: Composer, changed: Int) = bar(composer, changed)
}

/**
 * TopAppBar is experimental in Material3; the clicks drop the values that onBack and onNavigate
 * return.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun settingsTopBar(onBack: () -> Any?, onNavigate: () -> Any?): @Composable () -> Unit = {
    TopAppBar(
        title = { Text("设置") },
        navigationIcon = {
            IconButton(onClick = { onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
        },
        actions = {
            IconButton(onClick = { onNavigate() }) { Icon(LibraryUi.historyIcon(), contentDescription = "历史") }
        },
    )
}
