package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The page that the settings row of SettingsScreenContent kind [kind] opens in place of the
 * settings list; [onBack] goes back to the list. Pages opened from a settings page rather than
 * from a row of the list take kinds from 100 (100: the local folder page's 阅读偏好).
 */
@Composable
internal fun SettingsRowPage(kind: Int, onBack: () -> Unit) {
    when (kind) {
        // row pages, one arm each
        19 -> KomgaServerPage(onBack)
        20 -> OpdsServerScreen(onBack)
        100 -> ReaderSettingsPanel.showReaderSettings(ActionCallback { onBack() }, currentComposer, 0)
        16 -> SrUiHelpers.SrBatchSection(Action { onBack() }, SuspendFunction2<Any?, Any?, Any?> { _, _ -> Unit }, currentComposer, 0)
        else -> onBack()
    }
}
