package unnamed

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorvatix.wifitransfer.WifiTransferService
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's body (kind 0), under the top bar of [ScreenLambda]: the archive password
 * group (ContentLambda2 kind 10), whose row opens the password editor through [dialogVisible] and
 * counts [archivePasswords], then the cache management group, then the Wi-Fi transfer row.
 */
class ScreenBodyLambda(
    private val kind: Byte,
    scope: CoroutineScope,
    dialogVisible: MutableState<Boolean>,
    archivePasswords: MutableState<Set<String>>,
    context: Context,
) : (PaddingValues, Composer, Int) -> Unit {
    // Cast to the lambda class the Compose compiler makes, not to a function type: Kotlin's check
    // of a function type's arity takes that class for a two-argument function.
    private val body = settingsBody(scope, dialogVisible, archivePasswords, context) as ComposableLambda

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        body.invoke(padding, composer, changed)
    }
}

private fun settingsBody(
    scope: CoroutineScope,
    dialogVisible: MutableState<Boolean>,
    archivePasswords: MutableState<Set<String>>,
    context: Context,
): @Composable (PaddingValues) -> Unit = { padding ->
    LazyColumn(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
        item { ContentLambda2(dialogVisible, archivePasswords, 10).invoke(this, currentComposer, 0) }
        item { CacheSettingsUi.cacheSettingsScreen(context, scope, CacheSettingsUi.cacheEntries, currentComposer, 0) }
        item { WifiTransferRow(context) }
    }
}

/** The Wi-Fi transfer row (SettingsScreenContent kind 21): picks the folder to share and starts [WifiTransferService] with it. */
@Composable
private fun WifiTransferRow(context: Context) {
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) {
            context.startForegroundService(Intent(context, WifiTransferService::class.java)
                .setAction("com.dorvatix.wifitransfer.START").putExtra("folder_uri", uri.toString()))
        }
    }
    Card(onClick = { picker.launch(null) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        SettingsScreenContent(21).invoke(this, currentComposer, 0)
    }
}
