/*
 * Builds the reader settings page. The page state is the ReaderConfig, a tick counter, the
 * reset-dialog flag and the manga_reader SharedPreferences. The state values and their setters are
 * handed down to ReaderSettingsPanel and to the reset AlertDialog. The same setters are used by
 * both, so a reset from the dialog updates the config the panel shows. The object at the end lets
 * other sections read those MutableState values.
 */
package unnamed

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.data.ReaderConfig

@Composable
fun ReaderSettingsScreen(
    onBack: () -> Unit,
    onReset: () -> Unit,
    onOpenTheme: () -> Unit,
    onOpenLayout: () -> Unit
) {
    BackHandler { onBack() }
    val context = LocalContext.current
    // Remembered so the panel and the reset dialog receive the same preferences handle on every
    // recomposition.
    val sp = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    // Loaded only on first composition; after that, new values arrive only through onConfigChange
    // from the panel or the dialog.
    var config by remember { mutableStateOf(ReaderConfig.load(context)) }
    // Both the panel and the dialog can change it through onTickChange.
    var tick by remember { mutableStateOf(0) }
    var showResetDialog by remember { mutableStateOf(false) }

    Scaffold(
        topBar = { ReaderSettingsTopBar(onBack = onBack) },
        content = { padding ->
            ReaderSettingsPanel(
                padding = padding,
                config = config,
                context = context,
                sp = sp,
                tick = tick,
                onConfigChange = { config = it },
                onTickChange = { tick = it },
                onReset = onReset,
                onOpenTheme = onOpenTheme,
                onOpenLayout = onOpenLayout,
                onShowResetDialog = { showResetDialog = it }
            )
        }
    )

    if (showResetDialog) {
        AlertDialog(
            onDismissRequest = { showResetDialog = false },
            confirmButton = {
                ReaderSettingsDialog(
                    context = context,
                    sp = sp,
                    onConfigChange = { config = it },
                    onTickChange = { tick = it },
                    onShowResetDialog = { showResetDialog = it }
                )
            },
            dismissButton = { ResetDismissButton(onShowResetDialog = { showResetDialog = it }) },
            title = { ResetDialogTitle() },
            text = { ResetDialogText() }
        )
    }
}

/** The reader settings' sections (SettingsComposable, ReaderSettingsContent2) read the page's states through these. */
object ReaderSettingsScreens {
    /**
     * Casts without a check, so a state holding anything but a ReaderConfig throws
     * ClassCastException. getIntState below accepts any Number and truncates it, so 3.9 gives 3.
     */
    @JvmStatic fun getConfig(state: androidx.compose.runtime.MutableState<*>): ReaderConfig = state.value as ReaderConfig

    /** The reload key of the 翻页与操作 group's switches (ReaderSettingsContent2). */
    @JvmStatic fun getIntState(state: androidx.compose.runtime.MutableState<*>): Int = (state.value as Number).toInt()
}
