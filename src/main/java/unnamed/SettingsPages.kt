package unnamed

import androidx.compose.runtime.Composable

/**
 * The page that the settings row of SettingsScreenContent kind [kind] opens in place of the
 * settings list; [onBack] goes back to the list.
 */
@Composable
internal fun SettingsRowPage(kind: Int, onBack: () -> Unit) {
    when (kind) {
        // row pages, one arm each
        else -> onBack()
    }
}
