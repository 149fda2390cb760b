package unnamed

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.sydedex.elroro.Settings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The settings list's 扫描设置 page (SettingsRowPage kind). */
const val SCAN_SETTINGS_PAGE = 104

/**
 * The 扫描设置 page: SettingsScreenContent2 kind 0, the body that the first commit builds from the
 * app's preferences, the two scan switches' states and the archive password editor's states (the
 * arguments that CacheSettingsScreen hands its settings sheet): 扫描设置, 归档密码 and the caches.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanSettingsPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    val verifyZip = remember { mutableStateOf<Any?>(prefs.getBoolean("scan_verify_zip_content", false)) }
    val autoRefresh = remember { mutableStateOf<Any?>(prefs.getBoolean("auto_refresh", false)) }
    val dialogVisible = remember { mutableStateOf<Any?>(false) }
    val passwords = remember { mutableStateOf<Any?>(Settings.archivePasswds) }
    Scaffold(
        topBar = { TopAppBar(title = { Text("扫描设置") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } }) },
    ) { padding ->
        SettingsScreenContent2(context, scope, prefs, verifyZip, autoRefresh, dialogVisible, passwords, 0).invoke(padding, currentComposer, 0)
    }
    if (dialogVisible.value == true) passwordDialog(PasswordDialogLambda(dialogVisible, passwords, 4))
}

/*
 * The pieces of the 扫描设置 section (ScanSettingsLambda variant 2) that no file holds, written from
 * its calls: the last button of the section opens a dialog that renames the books already in the
 * library with the parsing the switches above it set (their texts say they touch only books
 * scanned later); its confirm runs RetitleCoroutine through ToastCoroutine.showCount.
 */

/** Opens (kind 20) or closes (kind 21) the section's dialog. */
class FlagSetter(private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = kind.toInt() == 20
    }
}

/** The dialog's confirm (kind 8): closes it and renames every book, then toasts the count. */
class ConfirmContent(
    private val scope: CoroutineScope,
    private val context: Context,
    private val showDialog: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = {
            showDialog.value = false
            scope.launch { ToastCoroutine(context).showCount() }
        }) { Text("重新解析") }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The dialog's dismiss (kind 6): 取消. */
class DismissContent(private val showDialog: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = { showDialog.value = false }) { Text("取消") }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda).invoke(composer, changed)
    }
}

/** The section's button label and the dialog's title and text. */
object DialogContents {
    @JvmField val OPEN_BUTTON: @Composable RowScope.() -> Unit = { Text("重新解析已入库书名") }
    @JvmField val TITLE: @Composable () -> Unit = { Text("重新解析已入库书名") }
    @JvmField val MESSAGE: @Composable () -> Unit = { Text("按上方的书名解析设置，重新生成书架上每本书的书名。") }
}
