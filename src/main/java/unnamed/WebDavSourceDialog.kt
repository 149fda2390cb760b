@file:JvmName("WebDavSourceDialogKt")

package unnamed

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.elroro.core.database.model.WebDavSourceEntity
import com.sydedex.elroro.util.LocalNetworkPermissionEffect
import com.sydedex.elroro.webdav.WebDavClient
import com.sydedex.elroro.webdav.WebDavPasswordStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The steps of the WebDAV source editor, as its header (BookSourceEditContent) shows them. */
private val stepLabels = listOf("1/2 地址与账号", "2/2 选择目录")

/**
 * The WebDAV source editor of the WebDAV page (PainterKt.RenderWebDavSettings): a new source when
 * [initial] is null, else that source. Its header is BookSourceEditContent's WebDAV variant, its
 * body WebDavSourceScreen's form (address and account; connecting lists the server's folders) and
 * then its folder picker, whose button saves the source with the chosen folder, syncs it and calls
 * [onSaved]; editing a source, the bar's button saves it without choosing a folder again.
 */
@Composable
fun WebDavSourceDialog(onDismiss: () -> Unit, onSaved: () -> Unit, initial: WebDavSourceEntity?) {
    LocalNetworkPermissionEffect()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isEdit = initial != null
    // 1: the form; 2: the folder picker
    val step = remember { mutableStateOf<Any?>(1) }
    BackHandler { if (step.value != 1) step.value = 1 else onDismiss() }
    val name = remember { mutableStateOf<Any?>(initial?.displayName ?: "") }
    val url = remember { mutableStateOf<Any?>(initial?.baseUrl ?: "") }
    val username = remember { mutableStateOf<Any?>(initial?.username ?: "") }
    val password = remember { mutableStateOf<Any?>("") }
    val noCoverFetch = remember { mutableStateOf<Any?>(initial?.noCoverFetch ?: false) }
    val connecting = remember { mutableStateOf<Any?>(false) }
    val probe = remember { mutableStateOf<Any?>(null) }
    val folders = remember { mutableStateOf<Any?>(emptyList<String>()) }
    val folder = remember { mutableStateOf<Any?>(initial?.pathPrefix ?: "") }
    LaunchedEffect(isEdit) {
        if (initial != null) password.value = WebDavPasswordStore.get(initial.id).orEmpty()
    }
    Scaffold(
        topBar = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                val bar = this
                Row(Modifier.weight(1f)) {
                    BookSourceEditContent(isEdit, stepLabels, step, 1).invoke(currentComposer, 0)
                }
                if (isEdit) {
                    WebDavSourceScreen(
                        scope, onSaved, connecting, name, url, username, password, noCoverFetch, connecting, probe, folders,
                        folder, initial, context, true,
                    ).invoke(bar, currentComposer, 0)
                }
                TextButton(onClick = onDismiss) { Text("取消") }
            }
        },
    ) { padding ->
        WebDavSourceScreen(
            step, scope, context, name, url, username, password, noCoverFetch, connecting, probe, folders, isEdit,
            initial, onSaved, folder,
        ).invoke(padding, currentComposer, 0)
    }
}

/** A text field's or switch's onValueChange: the bound setter of [state]'s value. */
class PropertyReference(private val state: MutableState<Any?>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/**
 * The form's connect button: lists the top folders of the server that [url], [username] and
 * [password] give, with [connecting] raised meanwhile; on success keeps that probe source in
 * [probe], the folders in [folders] and the root as [folder], and turns to the folder picker
 * ([step] 2), else tells why.
 */
class PaddingDelegate(
    private val scope: CoroutineScope,
    private val context: Context,
    private val url: MutableState<Any?>,
    private val connecting: MutableState<Any?>,
    private val name: MutableState<Any?>,
    private val username: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val probe: MutableState<Any?>,
    private val folders: MutableState<Any?>,
    private val step: MutableState<Any?>,
    private val folder: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            val baseUrl = (url.value as String).trim()
            val source = WebDavSourceEntity(
                id = -System.currentTimeMillis(),
                displayName = (name.value as String).ifBlank { baseUrl },
                baseUrl = baseUrl,
                username = username.value as String,
                addedAt = 0L,
            )
            connecting.value = true
            val listed = runCatching { listFolders(source, password.value as String, "") }
            connecting.value = false
            listed.onSuccess {
                probe.value = source
                folders.value = it
                folder.value = ""
                step.value = 2
            }.onFailure {
                Toast.makeText(context, ConnectionErrors.webDavMessage(it), Toast.LENGTH_LONG).show()
            }
        }
    }
}

/** The names of the folders in [dir] of [source]. */
internal suspend fun listFolders(source: WebDavSourceEntity, password: String, dir: String): List<String> =
    WebDavClient.listChildren(source, password, dir).filter { it.isDirectory }.map { it.name }.sorted()

/** Lists [folder] of the probe source into [folders], with [connecting] raised meanwhile. */
internal fun loadFolders(
    scope: CoroutineScope,
    folder: MutableState<Any?>,
    probe: MutableState<Any?>,
    connecting: MutableState<Any?>,
    password: MutableState<Any?>,
    folders: MutableState<Any?>,
) {
    val source = probe.value as WebDavSourceEntity? ?: return
    scope.launch {
        connecting.value = true
        folders.value = runCatching { listFolders(source, password.value as String, folder.value as String) }.getOrDefault(emptyList<String>())
        connecting.value = false
    }
}

/** The folder picker's "← 返回上一级目录" row: goes up one folder and lists it. */
class ActionCallbackImpl(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val folder: MutableState<Any?>,
    private val probe: MutableState<Any?>,
    private val connecting: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val folders: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        folder.value = (folder.value as String).substringBeforeLast('/', "")
        loadFolders(scope, folder, probe, connecting, password, folders)
    }
}

/** The folder picker's list: one row per folder of the current folder; a tap opens it. */
class ActionCallbackImpl2(
    private val kind: Byte,
    private val scope: CoroutineScope,
    private val folders: MutableState<Any?>,
    private val folder: MutableState<Any?>,
    private val probe: MutableState<Any?>,
    private val connecting: MutableState<Any?>,
    private val password: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        list.items(folders.value as List<String>) { child ->
            Text(
                "📁 $child",
                Modifier.fillMaxWidth().clickable {
                    val current = folder.value as String
                    folder.value = if (current.isEmpty()) child else "$current/$child"
                    loadFolders(scope, folder, probe, connecting, password, folders)
                }.padding(vertical = 12.dp),
            )
        }
    }
}

/**
 * The folder picker's "选定此目录，保存书源": saves the source (the edited [initial] when
 * [isEdit]) with [folder] as its root, syncs it and calls [onSaved].
 */
class ActionCallbackImpl3(
    private val scope: CoroutineScope,
    private val probe: MutableState<Any?>,
    private val connecting: MutableState<Any?>,
    private val isEdit: Boolean,
    private val initial: WebDavSourceEntity?,
    private val name: MutableState<Any?>,
    private val url: MutableState<Any?>,
    private val folder: MutableState<Any?>,
    private val username: MutableState<Any?>,
    private val noCoverFetch: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val context: Context,
    private val onSaved: Function0<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            connecting.value = true
            saveWebDavSource(
                isEdit, initial, name as MutableState<String>, url as MutableState<String>, username as MutableState<String>,
                password as MutableState<String>, noCoverFetch as MutableState<Boolean>, folder as MutableState<String>, context,
                { _, _ -> onSaved.invoke() }, connecting as MutableState<Boolean>,
            )
            connecting.value = false
        }
    }
}

/** The edited source's bar button: saves it as the form stands, keeping its folder. */
class ActionCallbackImpl4(
    private val scope: CoroutineScope,
    private val onSaved: Function0<*>,
    private val connecting: MutableState<Any?>,
    private val name: MutableState<Any?>,
    private val url: MutableState<Any?>,
    private val username: MutableState<Any?>,
    private val password: MutableState<Any?>,
    private val noCoverFetch: MutableState<Any?>,
    private val flag: MutableState<Any?>,
    private val probe: MutableState<Any?>,
    private val folders: MutableState<Any?>,
    private val folder: MutableState<Any?>,
    private val initial: WebDavSourceEntity?,
    private val context: Context,
    private val isEdit: Boolean,
) : () -> Unit {
    override fun invoke() {
        ActionCallbackImpl3(
            scope, probe, connecting, isEdit, initial, name, url, folder, username, noCoverFetch, password, context, onSaved,
        ).invoke()
    }
}

/** The edited source's bar button label. */
@JvmField
val saveButtonContent: Function3<Any?, Composer, Int, Unit> = { _: Any?, composer: Composer, _: Int ->
    ActionButton.show("保存", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
}
