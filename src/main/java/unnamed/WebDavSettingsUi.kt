package unnamed

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import com.dorvatix.native_.NativeReaderScreen
import androidx.compose.ui.Modifier
import com.elroro.core.database.model.WebDavSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The state switches of the WebDAV page (PainterKt.RenderWebDavSettings), by the kinds it creates:
 * 1 makes the saveable state of the browsed source's id; 2 is the open callback the browser gets
 * when the page has none; 8 leaves the browser for the WebDAV settings page; 9 opens the download
 * queue from the settings page; 10 and 11 close the source editor (cancelled or saved).
 */
@Suppress("UNCHECKED_CAST")
class WebDavStateSwitch(
    private val first: MutableState<Any?>?,
    private val second: MutableState<Any?>?,
    private val kind: Byte,
) : Action<Any?>, (Any?, Any?) -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            1 -> return mutableStateOf<Long?>(null)
            8 -> { first!!.value = null; second!!.value = true }
            9 -> { first!!.value = false; second!!.value = true }
            else -> { first!!.value = false; second!!.value = null }
        }
        return Unit
    }

    override fun invoke(bookId: Any?, startPage: Any?): Any? = Unit
}

/**
 * The WebDAV 服务器管理 page of the settings (SettingsRowPage 18): PainterKt.RenderWebDavSettings,
 * whose books open in the reader over it ([onBack] of the reader returns to the page and its browser).
 */
@Composable
fun WebDavSettingsPage(onBack: () -> Unit) {
    val reader = remember { mutableStateOf<Triple<Long, String?, Int>?>(null) }
    // A book opens on its local copy, or on its local folder at a page (a pair), else at its saved page.
    val open = remember {
        ComposeInvoker<Any?, Any?, Any?> { id, at -> (at as? Pair<*, *> ?: (at to -1)).let { reader.value = Triple(id as Long, it.first as String?, it.second as Int) } }
    }
    Box {
        PainterKt.RenderWebDavSettings(onBack, open, currentComposer, 0)
        reader.value?.let { (id, jump, page) ->
            BackHandler { reader.value = null }
            NativeReaderScreen(id, jump, page, onBack = { reader.value = null })
        }
    }
}

/** The restart block of PainterKt.RenderWebDavSettings: composes the page again with its arguments. */
class WebDavSettingsRestart(
    private val onBack: Function0<*>,
    private val onOpen: Function2<*, *, *>?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        PainterKt.RenderWebDavSettings(onBack, onOpen, composer, ClassifierBase.updateChangedFlags(changed or 1))
    }
}

/**
 * The parts of the WebDAV page that its Java code hands to the scaffold and the delete dialog: the
 * top bar (back, the download queue, the WebDAV settings page, a new source), the list of the
 * sources' cards, and the delete dialog's buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
object WebDavSettingsUi {
    @JvmStatic
    fun topBar(
        onBack: Function0<*>,
        showFollowUp: MutableState<Any?>,
        showConfirm: MutableState<Any?>,
        showEditor: MutableState<Any?>,
    ): @Composable () -> Unit = {
        TopAppBar(
            title = { WebDavDialogContent(27).invoke(currentComposer, 0) },
            navigationIcon = { IconButton(onClick = { onBack() }) { WebDavDialogContent(18).invoke(currentComposer, 0) } },
            actions = {
                IconButton(onClick = { showFollowUp.value = true }) { DispatchingFunction2(0).invoke(currentComposer, 0) }
                IconButton(onClick = { showConfirm.value = true }) { DispatchingFunction2(1).invoke(currentComposer, 0) }
                IconButton(onClick = { showEditor.value = true }) { DispatchingFunction2(2).invoke(currentComposer, 0) }
            },
        )
    }

    /**
     * The sources' cards (SourceItemRenderer kind 1), their buttons bound to the page's states: the
     * source being synced or tested, the browsed source, the editor and the source it edits, and the
     * source to delete.
     */
    @JvmStatic
    fun sourceList(
        scope: CoroutineScope,
        sources: State<List<WebDavSourceEntity>>,
        selectedSourceId: MutableState<Any?>,
        operationState: MutableState<Any?>,
        editingSource: MutableState<Any?>,
        showEditor: MutableState<Any?>,
        deletingSource: MutableState<Any?>,
        context: Context,
    ): @Composable (PaddingValues) -> Unit = { padding ->
        val list = sources.value
        val card = SourceItemRenderer(list, operationState, scope, context, selectedSourceId, editingSource, showEditor, deletingSource, 1)
        LazyColumn(Modifier.padding(padding)) {
            items(list.size, { list[it].id }) { index -> card.invoke(this, index, currentComposer, 0) }
        }
    }

    /** A card of [color] and [elevation] dp under [modifier], its corners [shape] (the 远程阅读 mode cards). */
    @Composable @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun surface(modifier: Modifier, shape: Shape, color: Long, elevation: Float, content: Any) {
        Surface(modifier, shape, Color(color.toULong()), tonalElevation = elevation.dp, shadowElevation = elevation.dp, content = content as @Composable () -> Unit)
    }

    /** The delete dialog's confirm button: removes the source with its books and caches, then closes. */
    @JvmStatic
    fun deleteButton(
        source: WebDavSourceEntity,
        deletingSource: MutableState<Any?>,
        scope: CoroutineScope,
        context: Context,
    ): @Composable () -> Unit = {
        TextButton(onClick = {
            deletingSource.value = null
            scope.launch { BookNoteSaveTask(context, MutableStateFlow(null)).removeWebDavSource(source) }
        }) { SettingsSectionLambda<RowScope, Composer>(6).invoke(this, currentComposer, 0) }
    }

    @JvmStatic
    fun cancelButton(deletingSource: MutableState<Any?>): @Composable () -> Unit = {
        TextButton(onClick = { deletingSource.value = null }) { SettingsSectionLambda<RowScope, Composer>(7).invoke(this, currentComposer, 0) }
    }
}

/** The WebDAV card's browse button (kind 0: the source's id into [state]) and delete button (other kinds: the source). */
class WebDavSourceSetter(private val source: WebDavSourceEntity, private val state: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        state.value = if (kind.toInt() == 0) source.id else source
    }
}

/** A 远程阅读 mode card's text (kind 0): its name, bold when chosen, and what it does. */
class ModeCardContent(private val kind: Byte, private val title: String, private val detail: String, private val selected: Boolean) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer, changed) {
        Column(Modifier.padding(12.dp)) {
            Text(title, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
            Text(detail, fontSize = 11.sp)
        }
    }
}
