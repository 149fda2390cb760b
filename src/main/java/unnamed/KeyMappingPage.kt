/*
 * Builds the hardware key mapping settings screen and its add/edit dialog in Compose.
 * KeyMappingPage keeps its screen state in remembered MutableStates: the mapping list read from
 * KeyBindings, two flags read from the manga_reader preferences, and which dialog is open. The
 * list rows, the restore and delete dialogs and KeyEditor all write into these shared states.
 * Restoring and saving both store through KeyBindings.saveMappings and then read getMappings back
 * into the mappings state, so the list redraws from what was stored. While it is detecting,
 * KeyEditor replaces AppState.keyHandler and puts the previous handler back when it stops. piece
 * and scopedPiece call the fixed label lambdas with the current composer and a changed mask of 0.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Draws one of the fixed pieces that take (composer, changed). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun piece(piece: Any) {
    (piece as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
}

/** ActionButtonRenderer's label [kind] (its type parameters are Compose's scopes and Composer). */
private fun button(kind: Int): Any = ActionButtonRenderer<RowScope, ColumnScope, Composer, Composer>(kind.toByte())

/** Draws a fixed piece that takes its row or column scope first. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun scopedPiece(scope: Any?, piece: Any) {
    (piece as Function3<Any?, Composer, Int, Any?>).invoke(scope, currentComposer, 0)
}

/**
 * 按键自定义: the hardware key mappings the reader's ReaderKeyHandler reads (KeyBindings). The bar
 * holds the title (ActionHandler 28), back and 恢复默认 (ActionButtonRenderer 5); the list shows the
 * remote guide and the 硬件按键翻页 switch (ReaderKeyGuideContent 0 and 1), the volume-key hint
 * (ActionButtonRenderer 6, or 7 when the list is empty) and one row per mapping
 * (FlowBuilders.keyMappingItem); 添加按键 (SettingsComposable2 1) opens the editor, where a key
 * pressed while detecting fills the key code.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun KeyMappingPage(onBack: () -> Unit) {
    // The same context is used for the preferences, for every KeyBindings call and by KeyEditor.
    val context = LocalContext.current
    // remember keeps one SharedPreferences handle across recompositions; its hw_keys_tip_dismissed
    // and reader_hw_keys_enabled keys seed the two flags below, both defaulting to false.
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    // The mapping list is held as Any? and cast back to List<KeyMapping> wherever it is read. It
    // is loaded from storage only at first composition; after that it changes only when something
    // reassigns it.
    val mappings = remember { mutableStateOf<Any?>(KeyBindings.INSTANCE.getMappings(context)) }
    // The guide row is shown while this is true, which means until the dismissed flag has been
    // stored as true.
    val guide = remember { mutableStateOf<Any?>(!prefs.getBoolean("hw_keys_tip_dismissed", false)) }
    val hwKeys = remember { mutableStateOf<Any?>(prefs.getBoolean("reader_hw_keys_enabled", false)) }
    // restoring opens the reset dialog, editorShown shows the editor, editing is the mapping being
    // edited (null means adding), and a non-null deleting opens the delete confirmation.
    val restoring = remember { mutableStateOf(false) }
    val editorShown = remember { mutableStateOf<Any?>(false) }
    val editing = remember { mutableStateOf<Any?>(null) }
    val deleting = remember { mutableStateOf<KeyMapping?>(null) }
    // System back calls the same onBack as the bar's back icon.
    BackHandler(onBack = onBack)
    // The floating button clears editing before it shows the editor, so the editor always opens in
    // add mode from there.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { piece(ActionHandler(28)) },
                navigationIcon = { IconButton(onClick = onBack) { piece(ActionHandler(29)) } },
                actions = { TextButton(onClick = { restoring.value = true }) { scopedPiece(this, button(5)) } },
            )
        },
        floatingActionButton = {
            ExtendedFloatingActionButton(onClick = { editing.value = null; editorShown.value = true }) { piece(SettingsComposable2(1)) }
        },
    ) { padding ->
        @Suppress("UNCHECKED_CAST")
        val list = mappings.value as List<KeyMapping>
        // The scaffold's padding is applied first and the 16dp side padding inside it; rows are
        // spaced 12dp apart.
        LazyColumn(Modifier.padding(padding).padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // guide.value is compared with true, so anything other than a Boolean true hides the
            // guide row.
            if (guide.value == true) item { scopedPiece(null, ReaderKeyGuideContent<Composer>(prefs, guide, 0)) }
            // The hardware-key switch row is always present; it gets the hwKeys state and the
            // preferences.
            item { scopedPiece(null, ReaderKeyGuideContent<Composer>(prefs, hwKeys, 1)) }
            item { Column { scopedPiece(this, button(6)) } }
            // The extra hint appears only while the stored list has no mappings.
            if (list.isEmpty()) item { Column { scopedPiece(this, button(7)) } }
            item { scopedPiece(null, DebugPanelContent(mappings, 3)) }
            // Tapping a row stores that mapping in editing and shows the editor; the third
            // argument ignores whatever it is given.
            items(list) { mapping ->
                FlowBuilders.keyMappingItem(mapping, { editing.value = mapping; editorShown.value = true }, { _: Any? -> Unit }, { deleting.value = mapping })
            }
        }
    }
    // Confirming writes KeyBindings.defaultMappings and then reloads the list, so the screen shows
    // what was saved; either button or a tap outside closes the dialog.
    if (restoring.value) {
        AlertDialog(
            onDismissRequest = { restoring.value = false },
            confirmButton = {
                TextButton(onClick = {
                    KeyBindings.INSTANCE.saveMappings(context, KeyBindings.defaultMappings())
                    mappings.value = KeyBindings.INSTANCE.getMappings(context)
                    restoring.value = false
                }) { scopedPiece(this, button(8)) }
            },
            dismissButton = { TextButton(onClick = { restoring.value = false }) { scopedPiece(this, button(9)) } },
            title = { piece(SettingsComposable2(4)) },
            text = { piece(SettingsComposable2(5)) },
        )
    }
    // This block exists only while deleting is non-null. shown is remembered inside it, so it
    // starts out true again each time a new confirmation opens.
    deleting.value?.let { mapping ->
        val shown = remember { mutableStateOf<Any?>(true) }
        // Confirming runs LibraryActionTask with the list, the mapping and the editor states, then
        // closes both the editor and this dialog.
        AlertDialog(
            onDismissRequest = { deleting.value = null },
            confirmButton = {
                TextButton(onClick = {
                    LibraryActionTask(context, mappings, mapping, shown, editing).invoke()
                    editorShown.value = false
                    deleting.value = null
                }) { scopedPiece(this, button(10)) }
            },
            dismissButton = { TextButton(onClick = { deleting.value = null }) { scopedPiece(this, button(11)) } },
            title = { piece(SettingsComposable2(0)) },
            text = { piece(KeyEditDialog(mapping, 1)) },
        )
    }
    // KeyEditor is composed only while it is shown, so its remembered fields are rebuilt from
    // editing each time it opens. Opening it for a second mapping therefore never shows the first
    // mapping's values.
    if (editorShown.value == true) KeyEditor(context, mappings, editing.value as KeyMapping?, editorShown, deleting)
}

/**
 * The add/edit dialog (title KeyEditDialog 0): the 点此侦测 toggle (DebugPanelContent 4), 按键码,
 * 说明（可留空） and 功能 (SettingsComposable2 6, 7, 8). While detecting (from the start when adding,
 * as the remote guide says), a pressed key fills the key code and back stops detecting. 保存
 * replaces the mappings of the edited key and of the entered key with the new one.
 */
@Composable
private fun KeyEditor(
    context: Context,
    mappings: MutableState<Any?>,
    editing: KeyMapping?,
    shown: MutableState<Any?>,
    deleting: MutableState<KeyMapping?>,
) {
    // The key code is kept as digit text: the edited mapping's code, or empty when adding. Empty
    // text disables saving.
    val code = remember { mutableStateOf(editing?.keyCode?.toString().orEmpty()) }
    val label = remember { mutableStateOf(editing?.label.orEmpty()) }
    // When adding, or when findAction gives null, the action starts as NEXT_PAGE.
    val action = remember { mutableStateOf(editing?.findAction() ?: ReaderAction.NEXT_PAGE) }
    val menu = remember { mutableStateOf(false) }
    // Detection starts on when adding (editing is null) and off when editing.
    val detecting = remember { mutableStateOf<Any?>(editing == null) }
    // The effect is keyed on detecting.value, so each toggle disposes the previous run, which
    // restores the old handler, before the next run starts.
    DisposableEffect(detecting.value) {
        // The current handler is captured so that onDispose can put back whatever was active
        // before this run.
        val previous = AppState.keyHandler
        // The handler reports every key as handled, back included, for as long as detection is on.
        if (detecting.value == true) AppState.keyHandler = ComposeInvoker<Int, KeyEvent, Boolean> { keyCode, event ->
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                // Only ACTION_DOWN writes the code; for example, pressing volume down fills in
                // "25". Back's down event is ignored, and its up event turns detection off.
                if (event.action == KeyEvent.ACTION_DOWN) code.value = keyCode.toString()
            } else if (event.action == KeyEvent.ACTION_UP) detecting.value = false
            true
        }
        // This restores the captured handler when detection stops or when the dialog leaves
        // composition.
        onDispose { AppState.keyHandler = previous }
    }
    // Null when the field is empty or the digits overflow an Int, for example "99999999999";
    // either case disables 保存.
    val keyCode = code.value.toIntOrNull()
    // Dismissing closes the dialog without saving. Saving first drops every mapping on the entered
    // key and on the edited key's original code, then adds the new one with its label trimmed. For
    // example, moving a mapping from key 24 to 25 removes both the old 24 row and any 25 row.
    // keyCode!! holds because the button is enabled only while keyCode is non-null.
    AlertDialog(
        onDismissRequest = { shown.value = false },
        confirmButton = {
            TextButton(enabled = keyCode != null, onClick = {
                @Suppress("UNCHECKED_CAST")
                val rest = (mappings.value as List<KeyMapping>).filter { it.keyCode != keyCode && it.keyCode != editing?.keyCode }
                KeyBindings.INSTANCE.saveMappings(context, rest + KeyMapping(keyCode!!, action.value.name, label.value.trim()))
                mappings.value = KeyBindings.INSTANCE.getMappings(context)
                shown.value = false
            }) { scopedPiece(this, button(12)) }
        },
        dismissButton = {
            Row {
                // Delete is offered only for an existing mapping; it hands the mapping to the
                // delete confirmation and hides the editor.
                if (editing != null) TextButton(onClick = { deleting.value = editing; shown.value = false }) { scopedPiece(this, button(13)) }
                TextButton(onClick = { shown.value = false }) { scopedPiece(this, button(11)) }
            }
        },
        title = { piece(KeyEditDialog(editing, 0)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The toggle flips detecting; any value other than a Boolean true counts as off,
                // so it turns on.
                TextButton(onClick = { detecting.value = detecting.value != true }) { scopedPiece(this, DebugPanelContent(detecting, 4)) }
                // Input is filtered to digits, so a pasted "a12b" becomes "12". The key's name is
                // shown below the field only while the text parses as an Int.
                OutlinedTextField(code.value, { code.value = it.filter(Char::isDigit) }, label = { piece(SettingsComposable2(6)) }, singleLine = true,
                    supportingText = keyCode?.let { { Text(KeyBindings.keyName(it)) } })
                // The label is stored as typed and trimmed only at save.
                OutlinedTextField(label.value, { label.value = it }, label = { piece(SettingsComposable2(7)) }, singleLine = true)
                // The whole row opens the action menu; the DropdownMenu is placed inside the row,
                // so it anchors there.
                Row(Modifier.fillMaxWidth().clickable { menu.value = true }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    piece(SettingsComposable2(8))
                    // Shows the chosen action's label after the field title, with two leading
                    // spaces.
                    Text("  " + action.value.label, color = MaterialTheme.colorScheme.primary)
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        // Offers one item per ReaderAction in declaration order; picking one sets
                        // the action and closes the menu.
                        for (entry in ReaderAction.entries) {
                            DropdownMenuItem(text = { Text(entry.label) }, onClick = { action.value = entry; menu.value = false })
                        }
                    }
                }
            }
        },
    )
}

/** The mapping rows of 按键自定义 (ShelfLambdaBlock kind 1 restarts [keyMappingItem]). */
object FlowBuilders {
    /** A state that follows a setting's flow, as the WebDAV browser's Java code calls it. */
    @Composable @JvmStatic
    fun collectAsState(flow: kotlinx.coroutines.flow.StateFlow<Any?>, @Suppress("UNUSED_PARAMETER") initial: Any? = null): MutableState<Any?> =
        BrowseCollectAsState(flow)

    /**
     * One mapping: its label (the key's name when blank), its action and key, and 编辑 ›; a tap
     * edits it ([onClick]). Deleting goes through the editor's 删除 ([onDelete] asks).
     */
    @Composable @JvmStatic
    fun keyMappingItem(mapping: KeyMapping, onClick: () -> Any?, onAction: (Any?) -> Any?, onDelete: () -> Any?) {
        // The key name is computed once and used both as the fallback title and on the second
        // line.
        val keyName = KeyBindings.keyName(mapping.keyCode)
        Row(
            Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                // An empty or whitespace-only label shows the key's name instead.
                Text(mapping.label.ifBlank { keyName }, fontSize = 15.sp)
                // The second line is the action's label and the key name joined by " · ".
                Text(mapping.findAction().label + " · " + keyName, fontSize = 12.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // 编辑 › is plain text; the whole row's click is what opens the editor.
            Text("编辑 ›", fontSize = 12.sp, color = MaterialTheme.colorScheme.primary)
        }
    }
}
