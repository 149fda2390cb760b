package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import kotlinx.coroutines.CancellationException

/** What [KomgaServerPage]'s open state holds while a new server is being added. */
private object NewServer

/** What [KomgaServerPage]'s open state holds while [connection]'s edit page is open. */
private class EditServer(val connection: KomgaConnection)

/** The app's navigation, for the pages of the settings that open one of its routes. */
internal val LocalNavController = staticCompositionLocalOf<NavController?> { null }

/**
 * The Komga 服务器管理 page (the settings row of SettingsScreenContent kind 19): the saved servers
 * (ScreenContentLambda4 kind 0) under a bar with back and "+" (添加服务器). A tap on a server opens
 * its libraries, "+" the edit page of a new one; 删除 on a server asks first (删除服务器), and a
 * deleted server leaves the list at once.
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
    val asked = remember { mutableStateOf<Any?>(null) }
    val deleted = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(deleted.value) {
        connections.value = (connections.value as List<*>).filterNot { (it as KomgaConnection).id == deleted.value }
    }
    when (val opened = editing.value) {
        null -> {}
        is KomgaConnection -> return KomgaLibraryPage(opened, { editing.value = EditServer(opened) }) { editing.value = null }
        else -> return KomgaServerEditPage((opened as? EditServer)?.connection) {
            editing.value = null
            connections.value = store.loadConnections()
        }
    }
    BackHandler(onBack = onBack)
    val content = remember(scope, store, context) { ScreenContentLambda4(scope, store, connections, editing, checking, status, asked, context) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Komga 服务器管理") },
                navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = { IconButton(onClick = { editing.value = NewServer }) { Icon(Icons.Filled.Add, "添加服务器") } },
            )
        },
    ) { padding -> content.invoke(padding, currentComposer, 0) }
    val doomed = asked.value as KomgaConnection? ?: return
    AlertDialog(
        onDismissRequest = { asked.value = null },
        title = { ActionLabelContent(29).invoke(currentComposer, 0) },
        text = { ServerDialogLambda(doomed, 1).invoke(currentComposer, 0) },
        confirmButton = {
            TextButton(onClick = {
                asked.value = null
                DeferredValueAction(scope, doomed, store, deleted, 0).invoke()
            }) { Text("删除") }
        },
        dismissButton = { TextButton(onClick = { asked.value = null }) { Text("取消") } },
    )
}

/**
 * A server's libraries and series (BookListScreen variant 0) under a bar with its name (the chosen
 * library's, or 搜索 while searching), back, search in a library and edit ([onEdit]). A tap on a
 * series opens its volumes (the komgaSeriesVolumes route); back leaves the search, then the
 * library, then the page ([onBack]). A failed request shows its message with 重试.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun KomgaLibraryPage(connection: KomgaConnection, onEdit: () -> Unit, onBack: () -> Unit) {
    val navController = LocalNavController.current
    val api = remember(connection) { BookPageApi(connection, HttpClientProvider.instance.getClient(connection.allowSelfSignedCert)) }
    val listState = rememberLazyListState()
    val searching = remember { mutableStateOf<Any?>(false) }
    val library = remember { mutableStateOf<Any?>(null) }
    val query = remember { mutableStateOf<Any?>("") }
    val series = remember { mutableStateOf<Any?>(emptyList<PageEntry>()) }
    val loading = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val picked = remember { mutableStateOf<Any?>(null) }
    val libraries = remember { mutableStateOf<Any?>(null) }
    suspend fun load(request: suspend () -> Unit) {
        loading.value = true
        try {
            request()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = KomgaBridge.toUserMessage(e)
        } finally {
            loading.value = false
        }
    }
    LaunchedEffect(libraries.value == null, error.value == null) {
        if (libraries.value == null && error.value == null) load { libraries.value = api.listLibraries() }
    }
    LaunchedEffect(library.value, query.value) {
        val chosen = library.value as LibraryDto? ?: return@LaunchedEffect
        load { series.value = api.requestPage(chosen.id, (query.value as String).ifEmpty { null }, 0, 200).items }
    }
    LaunchedEffect(picked.value) {
        val entry = picked.value as PageEntry? ?: return@LaunchedEffect
        picked.value = null
        ReaderNavigation2(navController!!, 2).invoke(connection.id, entry.id)
    }
    val back = {
        when {
            searching.value as Boolean -> searching.value = false
            library.value != null -> { library.value = null; series.value = emptyList<PageEntry>() }
            else -> onBack()
        }
    }
    BackHandler(onBack = back)
    val content = remember(listState, api) { BookListScreen(listState, api, searching, library, query, series, loading, error, picked, libraries) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(when {
                        searching.value as Boolean -> "搜索"
                        library.value != null -> (library.value as LibraryDto).name
                        else -> connection.name.ifEmpty { "Komga" }
                    })
                },
                navigationIcon = { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
                actions = {
                    if (library.value != null && !(searching.value as Boolean)) {
                        IconButton(onClick = { searching.value = true }) { Icon(Icons.Filled.Search, "搜索") }
                    }
                    IconButton(onClick = onEdit) { Icon(Icons.Filled.Edit, "编辑服务器") }
                },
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
