package unnamed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorvatix.native_.NativeReaderScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import io.ktor.client.HttpClient
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer

/**
 * The page of the settings row OPDS 服务器管理 (SettingsScreenContent kind 20): the saved servers
 * (ShelfScreenLambda variant 0, one card each), "+" to add one, and in place of the list the page
 * that a card's buttons open: a server's catalogue (OpdsCatalogScreen, and the reader for a book
 * downloaded from it), its edit page, or the delete dialog.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun OpdsServerScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = remember { OpdsConnectionStore(context) }
    val servers = remember { mutableStateOf(store.loadConnections()) }
    val opened = remember { mutableStateOf<String?>(null) }
    val editing = remember { mutableStateOf<OpdsConnection?>(null) }
    val deleting = remember { mutableStateOf<OpdsConnection?>(null) }
    val adding = remember { mutableStateOf(false) }
    val reader = remember { mutableStateOf<String?>(null) }
    val route = reader.value
    val catalogue = opened.value
    when {
        route != null -> OpdsReader(route) { reader.value = null }
        catalogue != null -> OpdsCatalogScreen(catalogue, { opened.value = null }, { reader.value = it })
        adding.value || editing.value != null -> {
            val close = { adding.value = false; editing.value = null }
            OpdsServerDialog(close, { close(); servers.value = store.loadConnections() }, editing.value)
        }
        else -> {
            BackHandler(onBack = onBack)
            val list = remember(store, scope) { ShelfScreenLambda(store, scope, servers, opened, editing, deleting) }
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text("OPDS 服务器管理") },
                        navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") } },
                        actions = { IconButton(onClick = { adding.value = true }) { Icon(Icons.Filled.Add, contentDescription = "添加") } },
                    )
                },
            ) { padding -> list.invoke(padding, currentComposer, 0) }
        }
    }
    val doomed = deleting.value ?: return
    AlertDialog(
        onDismissRequest = { deleting.value = null },
        title = { ActionLabelContent(29).invoke(currentComposer, 0) },
        text = { OpdsServerDialogContent(doomed, 2).invoke(currentComposer, 0) },
        confirmButton = { ReaderScreenLambda(scope, doomed, store, servers, deleting, 9).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onClick = { deleting.value = null }) { Text("取消") } },
    )
}

/**
 * The reader for a route of the app's reader ("reader/<id>", as ItemClickHandler hands it on): an
 * OPDS book reads the file it was downloaded to, as the reader's page load finds it.
 */
@Composable
private fun OpdsReader(route: String, onBack: () -> Unit) {
    val uri = Uri.parse(route)
    BackHandler(onBack = onBack)
    NativeReaderScreen(uri.lastPathSegment!!.toLong(), uri.getQueryParameter("jump"), -1, onBack = onBack)
}

/**
 * One server's card (ConnectionRowContent): its name and address, whether it is the active one,
 * 打开 (make it active and open its catalogue), 编辑, 删除, and the switch that shows or hides its
 * downloaded books on the shelf ([hidden]: some are hidden; [hiddenCount] counts them).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OpdsConnectionRow(
    connection: OpdsConnection,
    active: Boolean,
    opened: MutableState<String?>,
    editing: MutableState<OpdsConnection?>,
    scope: CoroutineScope,
    store: OpdsConnectionStore,
    deleting: MutableState<OpdsConnection?>,
    hidden: Boolean,
    hiddenCount: MutableState<Int>,
) {
    val muted = MaterialTheme.colorScheme.onSurfaceVariant
    Column(Modifier.padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.List, contentDescription = null, modifier = Modifier.size(22.dp), tint = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f)) {
                Text(connection.name.ifEmpty { connection.baseUrl }, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                Text(connection.baseUrl, color = muted, fontSize = 11.sp)
            }
            if (active) Text("当前", color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
        }
        Spacer(Modifier.height(10.dp))
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            OutlinedButton(onClick = {
                @Suppress("UNCHECKED_CAST")
                scope.launch(block = MaintenanceCoroutine(store, connection, null, 8) as suspend CoroutineScope.() -> Unit)
                opened.value = connection.id
            }) { Text("打开") }
            OutlinedButton(onClick = { editing.value = connection }) { Text("编辑") }
            OutlinedButton(onClick = { deleting.value = connection }) { Text("删除") }
        }
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(if (hidden) "已隐藏" else "已显示", color = muted, fontSize = 13.sp)
            Switch(checked = !hidden, onCheckedChange = { scope.launch { setOpdsBooksHidden(connection, hidden, hiddenCount) } })
        }
    }
}

/** The items of the server list (ReaderDispatcher kind 2) as LazyColumn's content takes them. */
fun LazyListScope.enqueueWith(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, content: ComposableLambda) {
    items(count, key, contentType) { index -> content.invoke(this, index, currentComposer, 0) }
}

suspend fun runConnectionTest(client: OpdsCatalogClient): ConnectionTestResult = client.testConnection()

fun createHttpClient(allowSelfSignedCert: Boolean): HttpClient = HttpClientProvider.createClient(allowSelfSignedCert)

/**
 * A server from the form's fields, as SaveConnectionTask names them: [host] is its name,
 * [basePath] its address, [username] the API key, [apiKey] the user name and [apiKeyHeader] the
 * API key's header.
 */
fun opdsConnectionOf(
    id: String, host: String, basePath: String, authType: AuthType, username: String, apiKeyHeader: String,
    apiKey: String, password: String, selfSignedSslEnabled: Boolean,
): OpdsConnection = OpdsConnection(id, host, basePath, authType, username, apiKey, password, apiKeyHeader, selfSignedSslEnabled)

/** Saves the form's server into [repository]: in place of [config] when editing, else as a new server. */
fun saveConnection(
    config: OpdsConnection?, repository: OpdsConnectionStore, host: MutableState<String>, basePath: MutableState<String>,
    authMode: MutableState<AuthType>, username: MutableState<String>, apiKeyHeader: MutableState<String>,
    apiKey: MutableState<String>, password: MutableState<String>, useTls: MutableState<Boolean>,
) {
    val saved = opdsConnectionOf(
        config?.id ?: UUID.randomUUID().toString(), host.value.trim(), basePath.value.trim().trimEnd('/'), authMode.value,
        username.value.trim(), apiKeyHeader.value.trim().ifEmpty { "X-API-Key" }, apiKey.value.trim(), password.value, useTls.value,
    )
    val list = repository.loadConnections()
    val updated = if (list.any { it.id == saved.id }) list.map { if (it.id == saved.id) saved else it } else list + saved
    repository.prefs.edit()
        .putString("connections", repository.json.encodeToString(ListSerializer(OpdsConnection.Companion.serializer()), updated))
        .commit()
}

/**
 * The add and edit page of a server (the OPDS form of the Komga server page): its title
 * (OpdsServerDialogContent variant 0), back, 保存 (SaveConnectionTask.save, for an http(s) address)
 * and the form (ServerSettingsContent kind 0: address, name, authentication, 测试连接 and its message).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OpdsServerDialog(onDismiss: () -> Unit, onSaved: () -> Unit, connection: OpdsConnection?) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = remember { OpdsConnectionStore(context) }
    val url = remember { mutableStateOf(connection?.baseUrl.orEmpty()) }
    val name = remember { mutableStateOf(connection?.name.orEmpty()) }
    val authType = remember { mutableStateOf(connection?.authType ?: AuthType.NONE) }
    val apiKeyHeader = remember { mutableStateOf(connection?.apiKeyHeaderName ?: "X-API-Key") }
    val apiKey = remember { mutableStateOf(connection?.apiKey.orEmpty()) }
    val username = remember { mutableStateOf(connection?.username.orEmpty()) }
    val password = remember { mutableStateOf(connection?.password.orEmpty()) }
    val allowSelfSigned = remember { mutableStateOf(connection?.allowSelfSignedCert ?: false) }
    val message = remember { mutableStateOf<Any?>(null) }
    val success = remember { mutableStateOf(false) }
    val testing = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val inputValid = ApiKeyLabelContent.isValid(url.value)
    BackHandler(onBack = onDismiss)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { OpdsServerDialogContent(connection, 0).invoke(currentComposer, 0) },
                navigationIcon = { IconButton(onClick = onDismiss) { ActionLabelContent(11).invoke(currentComposer, 0) } },
                actions = {
                    TextButton(onClick = {
                        saving.value = true
                        val task = SaveConnectionTask(connection, name, url, authType, apiKey, apiKeyHeader, username, password, allowSelfSigned, message, success, testing)
                        scope.launch { task.save(context, store, saving, onSaved) }
                    }, enabled = inputValid && !saving.value) { Text("保存") }
                },
            )
        },
    ) { padding ->
        val form = ServerSettingsContent(scope, url, message, success, name, authType, apiKeyHeader, apiKey, username, password, allowSelfSigned, testing, connection, inputValid)
        Column(Modifier.padding(padding)) { form.invoke(this, currentComposer, 0) }
    }
}
