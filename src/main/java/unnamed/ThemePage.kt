package unnamed

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * 外观设置: the theme page. Its bar holds the title and back icon of MangaUiUtils' panel pieces
 * (SwitchLambda2 14 and 15); its body is ThemeSettingsContent's page list (DispatchLambda2 kind 0):
 * 暗色模式 with the AMOLED switch, 主题颜色's presets, 自定义主色, and the closing spacer. A change
 * is stored in the preferences and the activity is recreated under the new theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemePage(onBack: () -> Unit) {
    val context = LocalContext.current
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    BackHandler(onBack = onBack)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { piece(MangaUiUtils.sectionHeaderKey_panel) },
                navigationIcon = { IconButton(onClick = onBack) { piece(MangaUiUtils.listItemKey_panel) } },
            )
        },
    ) { padding ->
        scopedPiece(padding, ThemeSettingsContent(prefs, context as? Activity, context))
    }
}
