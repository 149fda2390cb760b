package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The page that the settings row of SettingsScreenContent kind [kind] opens in place of the
 * settings list; [onBack] goes back to the list. Pages opened from a settings page rather than
 * from a row of the list take kinds from 100 (100: the local folder page's 阅读偏好). The local
 * folder page (本地漫画管理) is kind 29, the default row's.
 */
@Composable
internal fun SettingsRowPage(kind: Int, onBack: () -> Unit) {
    when (kind) {
        // row pages, one arm each
        LOCAL_FOLDERS_PAGE -> CacheSettingsScreen.CacheSettingsContent(onBack, currentComposer, 0)
        17 -> SmbSourcePage(onBack)
        18 -> WebDavSettingsPage(onBack)
        19 -> KomgaServerPage(onBack)
        20 -> OpdsServerScreen(onBack)
        100 -> ReaderSettingsPanel.showReaderSettings(ActionCallback { onBack() }, currentComposer, 0)
        THEME_PAGE -> ThemePage(onBack)
        READER_SETTINGS_PAGE -> {
            val openPage = LocalSettingsPage.current
            ReaderSettingsScreen(onBack, {}, { openPage(THEME_PAGE) }, { openPage(100) })
        }
        KEY_MAPPING_PAGE -> KeyMappingPage(onBack)
        SHELF_MANAGER_PAGE -> DorvaTixScreen(onBack)
        GROUP_SORT_PAGE -> GroupSortPage(onBack)
        16 -> {
            val openChapter = LocalReaderNavigation.current
            SrUiHelpers.SrBatchSection(Action { onBack() }, { id: Any?, path: Any? -> openChapter.invoke(id, path) }, currentComposer, 0)
        }
        else -> onBack()
    }
}

/** Opens the page of a settings row ([SettingsRowPage]'s kind) in place of the settings list. */
val LocalSettingsPage = staticCompositionLocalOf<(Int) -> Unit> { {} }
