package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/** What [KomgaServerPage]'s edit state holds while a new server is being added. */
private object NewServer

/**
 * The Komga 服务器管理 page (the settings row of SettingsScreenContent kind 19): the saved servers
 * (ScreenContentLambda4 kind 0) under a bar with back and "+" (添加服务器). A tap on a server, or
 * "+", opens the edit page; a deleted server leaves the list at once.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun KomgaServerPage(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = remember { KomgaConnectionStore(context) }
    val connections = remember { mutableStateOf<Any?>(store.loadConnections()) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val checking = remember { mutableStateOf<Any?>(false) }
    val status = remember { mutableStateOf<Any?>(null) }
    val deleted = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(deleted.value) {
        connections.value = (connections.value as List<*>).filterNot { (it as KomgaConnection).id == deleted.value }
    }
    val edited = editing.value
    if (edited != null) {
        KomgaServerEditPage(edited as? KomgaConnection) {
            editing.value = null
            connections.value = store.loadConnections()
        }
        return
    }
    BackHandler(onBack = onBack)
    val content = remember(scope, store, context) { ScreenContentLambda4(scope, store, connections, editing, checking, status, deleted, context) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Komga 服务器管理") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = { IconButton(onClick = { editing.value = NewServer }) { Icon(Icons.Filled.Add, "添加服务器") } },
            )
        },
    ) { padding -> content.invoke(padding, currentComposer, 0) }
}

/**
 * The page that adds a Komga server ([connection] null) or edits one: SettingsPanelContent's bar
 * (title, back, save) over ApiKeySettingsContent's form (address, name, authentication, the
 * self-signed switch and the connection test). [onClose] goes back to the list, after a save too.
 */
@Composable
private fun KomgaServerEditPage(connection: KomgaConnection?, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val store = remember { KomgaConnectionStore(context) }
    val saving = remember { mutableStateOf<Any?>(false) }
    val name = remember { mutableStateOf<Any?>(connection?.name ?: "") }
    val baseUrl = remember { mutableStateOf<Any?>(connection?.baseUrl ?: "") }
    val authType = remember { mutableStateOf<Any?>(AuthType.valueOf((connection?.authType ?: KomgaAuthType.API_KEY).name)) }
    val apiKey = remember { mutableStateOf<Any?>(connection?.apiKey ?: "") }
    val username = remember { mutableStateOf<Any?>(connection?.username ?: "") }
    val password = remember { mutableStateOf<Any?>(connection?.password ?: "") }
    val allowSelfSigned = remember { mutableStateOf<Any?>(connection?.allowSelfSignedCert ?: false) }
    val result = remember { mutableStateOf<Any?>(null) }
    val testing = remember { mutableStateOf<Any?>(false) }
    val valid = ApiKeyLabelContent.isValid(baseUrl.value as String)
    BackHandler(onBack = onClose)
    val close = Action<Unit> { onClose() }
    val topBar = SettingsPanelContent(connection, close, valid, scope, store, context, close,
        saving, name, baseUrl, authType, apiKey, username, password, allowSelfSigned)
    val form = ApiKeySettingsContent(scope, connection, baseUrl, result, name, authType, apiKey, username, password,
        allowSelfSigned, testing, valid)
    Scaffold(topBar = { topBar.invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) { form.invoke(this, currentComposer, 0) }
    }
}
