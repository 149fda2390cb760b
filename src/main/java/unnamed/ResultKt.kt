/*
 * Holds two Compose screens and a few helpers. SmbSourceScreen works directly against the
 * Composer. It opens one restart group and reads its state from remembered slots in a fixed order.
 * When its body runs, it shows one of five views, checked in this order: the browse view, the
 * downloads dialog host, the cache settings, the wizard, or the source list scaffold with an
 * optional delete dialog. Every exit closes the restart group and registers a restart lambda so
 * the runtime can rerun it with the same arguments. The shelf-manager composable below keeps its
 * list, selection, search and dialog flags in remembered state, fills the list from a DAO flow,
 * and runs writes in a composition-bound scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.internal.ComposableLambda

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.text.Spanned
import android.view.View
import android.view.ViewParent

import com.elroro.core.database.model.SmbSourceEntity
import com.sydedex.elroro.smb.SmbRepository
import com.dorvatix.App
import com.dorvatix.R
import com.dorvatix.data.Bookshelf
import com.dorvatix.data.MangaDao

import java.io.InputStream
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Type

import org.xmlpull.v1.XmlPullParser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import unnamed.SmbScreenCallback as ActionCallback
import unnamed.SmbScreenInvoker as ComposeInvoker

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

// The composer calls of the screen below in the forms its compiled code makes them.
@OptIn(InternalComposeApi::class)
private fun Composer.shouldExecute(flags: Int, run: Boolean) = shouldExecute(run, flags)

/**
 * Closes whatever group the caller opened last. Every call in this file passes false, so each one
 * ends the replace group opened just before it.
 */
private fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/**
 * Write-only adapter: assigning a lambda hands it to updateScope, which registers it as the code
 * the runtime calls to recompose this scope. Reading the property always throws.
 */
private var ScopeUpdateScope.block: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(value) = updateScope(value)

/**
 * Casts the untyped state value to Boolean. The cast throws if the value is null or not a Boolean,
 * so use it only on flag slots created with a Boolean, such as showWizard.
 */
fun isFlagSet(state: MutableState<Any?>): Boolean = state.value as Boolean

/**
 * Boxes the Boolean into the untyped state. As with any snapshot state write, composables that
 * read this value are scheduled to recompose.
 */
fun setFlag(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}

/**
 * The caller supplies the composer and the changed bits. Each parameter takes three bits of
 * changed, starting at bit 1, and bit 0 is passed on to shouldExecute.
 */
fun SmbSourceScreen(
    onNavigateBack: ActionCallback,
    fileSide: ComposeInvoker,
    composer: Composer,
    changed: Int,
) {
    val df = composer
    // The restart group opened here must be closed by endRestartGroup on every path. Each early
    // return below therefore closes its replace group and then this group before leaving.
    df.startRestartGroup(-1806631945)
    // For each parameter, changedInstance sets "different" (4 for onNavigateBack, 32 for fileSide)
    // or "same" (2, 16). Example: both unchanged and changed = 0 gives dirty = 2 | 16 = 18.
    val dirty = (if (df.changedInstance(onNavigateBack)) 4 else 2) or changed or (if (df.changedInstance(fileSide)) 32 else 16)
    // With dirty = 18, (18 and 0x13) is 18, so run is false and the composer may skip. In that
    // case the else branch calls skipToGroupEnd and the previous output is reused.
    if (df.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        SourceScreenCalls.LocalNetworkPermissionEffect(df, 0)
        // True only when bits 1–3 of dirty equal 4, meaning a new onNavigateBack instance. The
        // remembered action is then rebuilt, so the back handler never holds a stale callback.
        val backChanged = (dirty and 0xe) == 4
        // Slots are positional. Every rememberedValue call must happen in the same order on each
        // composition, or a slot returns another slot's object and the casts below fail.
        var backSlot = df.rememberedValue()
        val empty = Composer.Empty
        if (backChanged || backSlot === empty) {
            backSlot = NavigateBackAction(onNavigateBack, 4.toByte())
            df.updateRememberedValue(backSlot)
        }
        SourceScreenCalls.backHandler(false, backSlot as ActionCallback, df, 0, 1)
        val context = df.consume(LocalContext)
        var scopeSlot = df.rememberedValue()
        // The scope is created on the first composition only and is reused afterwards. The delete
        // dialog and the source list use it as vm.
        if (scopeSlot === empty) {
            scopeSlot = SourceScreenCalls.createCoroutineScope(df)
            df.updateRememberedValue(scopeSlot)
        }
        val vm = scopeSlot as CoroutineScope
        // Collects the repository's sources flow into state, starting from an empty list until the
        // first emission arrives.
        val sources = SourceScreenCalls.collectAsState(SmbRepository.sourcesFlow(), emptyList<Any?>(), df, 48, 2)
        var editingSlot = df.rememberedValue()
        if (editingSlot === empty) {
            editingSlot = mutableStateOf(null)
            df.updateRememberedValue(editingSlot)
        }
        val editingSource = editingSlot as MutableState<Any?>
        // With no inputs, the saved value is never reset by input changes. It starts from whatever
        // InitialStateFactory yields and survives recreation through rememberSaveable.
        val saveableInputs = arrayOfNulls<Any>(0)
        var initialSlot = df.rememberedValue()
        if (initialSlot === empty) {
            initialSlot = InitialStateFactory(20.toByte())
            df.updateRememberedValue(initialSlot)
        }
        val browsingSourceId = SourceScreenCalls.rememberSaveable(saveableInputs, initialSlot as ActionCallback, df) as MutableState<Any?>
        var wizardSlot = df.rememberedValue()
        if (wizardSlot === empty) {
            wizardSlot = mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(wizardSlot)
        }
        val showWizard = wizardSlot as MutableState<Any?>
        var deleteSlot = df.rememberedValue()
        if (deleteSlot === empty) {
            deleteSlot = mutableStateOf(null)
            df.updateRememberedValue(deleteSlot)
        }
        val pendingDelete = deleteSlot as MutableState<Any?>
        var selectedSlot = df.rememberedValue()
        if (selectedSlot === empty) {
            selectedSlot = mutableStateOf(null)
            df.updateRememberedValue(selectedSlot)
        }
        val selectedEntry = selectedSlot as MutableState<Any?>
        var cacheSlot = df.rememberedValue()
        if (cacheSlot === empty) {
            cacheSlot = mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(cacheSlot)
        }
        val showCacheSettings = cacheSlot as MutableState<Any?>
        var downloadsSlot = df.rememberedValue()
        if (downloadsSlot === empty) {
            downloadsSlot = mutableStateOf(java.lang.Boolean.FALSE)
            df.updateRememberedValue(downloadsSlot)
        }
        val showDownloads = downloadsSlot as MutableState<Any?>
        // A null id means no source is being browsed, so the list-side views are considered. A
        // non-null id always takes over the whole screen.
        val browsingId = browsingSourceId.value as Long?
        if (browsingId != null) {
            // This branch and its else branch at the next group use different keys, so the
            // composer can tell which branch produced the stored slots.
            df.startReplaceGroup(-1136301715)
            val sourceId = browsingId.toLong()
            // Tracks the identity of the state object, not its value. The close callback is
            // rebuilt only if a different state holder arrives.
            val idStateChanged = df.changed(browsingSourceId)
            var closeSlot = df.rememberedValue()
            if (idStateChanged || closeSlot === empty) {
                closeSlot = StateToggle(browsingSourceId, 26.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            // Each changed call consumes its own slot, so the second remembered callback needs a
            // separate check rather than reusing the first result.
            val idStateChangedAgain = df.changed(browsingSourceId)
            var cacheOpenSlot = df.rememberedValue()
            if (idStateChangedAgain || cacheOpenSlot === empty) {
                cacheOpenSlot = StateSwitch(browsingSourceId, showCacheSettings, 2.toByte())
                df.updateRememberedValue(cacheOpenSlot)
            }
            // Shifting dirty left by 3 moves fileSide's bits 4–6 into bits 7–9, the third-argument
            // position of browseScreen. For example, 32 shl 3 = 256, which survives the mask
            // 0x380.
            SourceScreenCalls.browseScreen(sourceId, onClose, fileSide, cacheOpenSlot as ActionCallback, df, (dirty shl 3) and 0x380)
            // Closes the replace group and then the restart group before returning, so nothing
            // after this point is composed while a source is being browsed.
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                // The restart lambda is rebuilt from the original changed value, not dirty. A
                // different trailing tag per exit (here 2) distinguishes the restart lambdas.
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 2.toByte())
                return
            }
            return
        }
        // An empty group still occupies a slot. It keeps the group structure stable when the
        // non-browsing path is taken.
        df.startReplaceGroup(-1136301716)
        df.end(false)
        // Downloads is checked before cache settings and the wizard, so if several flags are true
        // at once, the downloads view wins.
        if (showDownloads.value as Boolean) {
            df.startReplaceGroup(-1136085893)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateToggle(showDownloads, 27.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            // True only when fileSide's bits equal 32, meaning a new instance. The remembered
            // FileOpener is then rebuilt around the current fileSide.
            val fileSideChanged = (dirty and 0x70) == 32
            var openSlot = df.rememberedValue()
            if (fileSideChanged || openSlot === empty) {
                openSlot = FileOpener(fileSide, 1.toByte())
                df.updateRememberedValue(openSlot)
            }
            DownloadUiUtils.DownloadDialogHost(onClose as Action<*>, openSlot as ComposeInvoker, df, 6)
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 3.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135947509)
        df.end(false)
        // The settings screen receives a second callback built over showDownloads. Once that flag
        // becomes true, the downloads check above takes precedence on the next composition.
        if (showCacheSettings.value as Boolean) {
            df.startReplaceGroup(-1135919516)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateToggle(showCacheSettings, 28.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            var openDownloadsSlot = df.rememberedValue()
            if (openDownloadsSlot === empty) {
                openDownloadsSlot = StateToggle(showDownloads, 25.toByte())
                df.updateRememberedValue(openDownloadsSlot)
            }
            SmbCacheSettings.settingsScreen(onClose, openDownloadsSlot as ActionCallback, df, 54)
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 4.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135789781)
        df.end(false)
        // The wizard's close callback is built over both showWizard and editingSource. The current
        // editingSource value is passed in, and null is passed when no source is being edited.
        if (showWizard.value as Boolean) {
            df.startReplaceGroup(-1135763276)
            var closeSlot = df.rememberedValue()
            if (closeSlot === empty) {
                closeSlot = StateSwitch(showWizard, editingSource, 3.toByte())
                df.updateRememberedValue(closeSlot)
            }
            val onClose = closeSlot as ActionCallback
            var doneSlot = df.rememberedValue()
            if (doneSlot === empty) {
                doneSlot = SmbStateResetter(showWizard, 3.toByte())
                df.updateRememberedValue(doneSlot)
            }
            SourceScreenCalls.SmbWizardContent(
                onClose,
                doneSlot as ActionCallback,
                editingSource.value as SmbSourceEntity?,
                df,
                0x36
            )
            df.end(false)
            val restartScope = df.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 5.toByte())
                return
            }
            return
        }
        df.startReplaceGroup(-1135618165)
        df.end(false)
        // The top bar and the list content receive the state holders themselves, not their values,
        // so each lambda reads the current values when it runs.
        SourceScreenCalls.scaffold(
            null,
            SourceScreenCalls.rememberLambda(919679155, SmbTopBar(onNavigateBack, showDownloads, showCacheSettings, showWizard, 1.toByte()), df),
            null, null, null, 0, 0L, 0L,
            null,
            SourceScreenCalls.rememberLambda(
                -1629458936,
                SmbSourceList(0.toByte(), vm, sources, browsingSourceId, selectedEntry, editingSource, showWizard, pendingDelete, context),
                df
            ),
            df,
            805306416, 509
        )
        // The delete confirmation is composed after the scaffold, so it appears over the list
        // whenever pendingDelete holds an entity.
        val deleting = pendingDelete.value as SmbSourceEntity?
        if (deleting == null) {
            df.startReplaceGroup(-1126045149)
            df.end(false)
        } else {
            // Uses a different key from the empty branch above, so showing or hiding the dialog
            // swaps groups cleanly.
            df.startReplaceGroup(-1126045148)
            var dismissSlot = df.rememberedValue()
            if (dismissSlot === empty) {
                dismissSlot = SmbStateResetter(pendingDelete, 4.toByte())
                df.updateRememberedValue(dismissSlot)
            }
            SourceScreenCalls.alertDialog(
                dismissSlot as ActionCallback,
                SourceScreenCalls.rememberLambda(1172028455, DialogConfirmButton(deleting, pendingDelete, vm, context, 12.toByte()), df),
                null,
                SourceScreenCalls.rememberLambda(-1965406551, StateTitle(pendingDelete, 15.toByte()), df),
                SmbDialogTexts.deleteSourceTitle,
                SourceScreenCalls.rememberLambda(-229108116, SmbSourceAction(deleting, 2.toByte()), df),
                null, 0L, 0L, 0L, 0L, null, df, 1772598,
                16276
            )
            df.end(false)
        }
    } else {
        df.skipToGroupEnd()
    }
    // Reached after the list path and after a skip. Both close the restart group here and register
    // the restart lambda tagged 1.
    val restartScope = df.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = SmbScreenRestart(onNavigateBack, fileSide, changed, 1.toByte())
    }
}

/**
 * The shelf manager (书架与标签设置), which the library's top-bar navigation icon opens: the shelves
 * as a grid or a list (manage_layout), a search, a selection that merges shelves into another or
 * deletes them, a new shelf, a shelf's rename and delete, and a new tag with its colour.
 * [onFetchDownloads] leaves it (back, or the bar's back button). The drag reordering that the
 * compiled screen gave the shelves (ShelfLoader, ReorderState, AutoScroller) is not written.
 */
@Composable
fun DorvaTixScreen(onFetchDownloads: () -> Unit) {
    val context = LocalContext.current
    // The cast throws if the application object is not an App.
    val app = context.applicationContext as App
    // Created once per composition, so every callback below works against the same DAO.
    val dao = remember { app.getDatabase().mangaDao() }
    val vm = rememberCoroutineScope()
    // Holds the full shelf list as last emitted by the DAO flow at 347. The duplicate-name check
    // for new shelves also reads this list.
    val currentDirectory = remember { mutableStateOf<List<Bookshelf>>(emptyList()) }
    val selectedBookshelf = remember { mutableStateOf<Bookshelf?>(null) }
    val selectedShelf = remember { mutableStateOf<Bookshelf?>(null) }
    val categorySearchQuery = remember { mutableStateOf("") }
    val showCategoryMenu = remember { mutableStateOf(false) }
    val categorySortMenu = remember { mutableStateOf("") }
    val gridState = rememberLazyGridState()
    val savedBookList = remember { mutableStateListOf<Bookshelf>() }
    val isRootLevel = remember { mutableStateOf(true) }
    val shelves = currentDirectory.value
    // The shown list follows the shelves as the database gives them.
    LaunchedEffect(shelves) {
        // Clearing before adding replaces the contents, so shelves deleted from the database also
        // disappear from the shown list.
        savedBookList.clear()
        savedBookList.addAll(shelves)
    }
    val isSelecting = remember { mutableStateOf(false) }
    val selectedIds = remember { mutableStateOf(emptySet<Long>()) }
    val showHelpDialog = remember { mutableStateOf(false) }
    val showMoveDialog = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showTagDialog = remember { mutableStateOf(false) }
    val tagName = remember { mutableStateOf("") }
    val tagColor = remember { mutableStateOf<Long?>(null) }
    val showColorPicker = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val searchVisible = remember { mutableStateOf(false) }
    val prefs = remember { context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE) }
    // The stored layout is read only when the slot is first created.
    val importLauncher = remember { mutableStateOf(prefs.getInt("manage_layout", 0)) }
    val query = searchQuery.value
    // A search shows the shelves whose names hold the query; an empty query the whole list.
    LaunchedEffect(query) { isRootLevel.value = query.isBlank() }
    // Back closes the help dialog first, then clears the selection, then hides and empties the
    // search. It leaves the screen only when none of these is active.
    BackHandler {
        when {
            showHelpDialog.value -> showHelpDialog.value = false
            isSelecting.value -> { isSelecting.value = false; selectedIds.value = emptySet() }
            searchVisible.value -> { searchVisible.value = false; searchQuery.value = "" }
            else -> onFetchDownloads()
        }
    }
    // The collection runs for as long as this composition lives, and each emission replaces
    // currentDirectory.
    LaunchedEffect(Unit) { dao.getAllBookshelves().collect { currentDirectory.value = it } }
    Scaffold(
        topBar = {
            ShelfTopBar(isSelecting, selectedIds, currentDirectory, onFetchDownloads, prefs, importLauncher, showHelpDialog,
                showCategoryMenu, searchVisible, searchQuery, showTagDialog)
        },
        bottomBar = { ShelfBottomBar(isSelecting, selectedIds, showMoveDialog, showDeleteDialog) },
    ) { padding ->
        ShelfContent(padding, gridState, isSelecting, selectedIds, savedBookList, searchQuery, isRootLevel, importLauncher,
            selectedShelf, categorySearchQuery, selectedBookshelf)
    }
    // Confirming deletes the shelf in a coroutine and clears the choice only after the DAO call
    // returns, so the dialog stays open until then.
    selectedBookshelf.value?.let { bookshelf ->
        AlertDialog(
            onDismissRequest = { selectedBookshelf.value = null },
            confirmButton = { ShelfTagButton(12) { vm.launch { dao.deleteBookshelf(bookshelf); selectedBookshelf.value = null } } },
            dismissButton = { ShelfTagButton(13) { selectedBookshelf.value = null } },
            title = { Text(bookshelf.name) },
            text = { ShelfText(1) },
        )
    }
    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            confirmButton = {
                ShelfTagButton(14) {
                    vm.launch {
                        // Reads the selected ids when the coroutine runs, converting the set to a
                        // list for the batch delete. The selection and the flags are reset only
                        // after the delete returns.
                        dao.deleteBookshelvesBatch(selectedIds.value.toList())
                        selectedIds.value = emptySet()
                        isSelecting.value = false
                        showDeleteDialog.value = false
                    }
                }
            },
            dismissButton = { ShelfTagButton(15) { showDeleteDialog.value = false } },
            title = { Text("删除 ${selectedIds.value.size} 个书架？") },
            text = { ShelfText(1) },
        )
    }
    selectedShelf.value?.let { shelf ->
        AlertDialog(
            onDismissRequest = { selectedShelf.value = null },
            confirmButton = {
                ShelfTagButton(16) {
                    // The trimmed field text becomes the new name. A blank entry does nothing and
                    // leaves the dialog open.
                    val name = categorySearchQuery.value.trim()
                    if (name.isNotEmpty()) vm.launch { dao.updateBookshelf(shelf.copy(name = name)); selectedShelf.value = null }
                }
            },
            dismissButton = { ShelfTagButton(18) { selectedShelf.value = null } },
            title = { ShelfText(2) },
            text = { ShelfNameField(categorySearchQuery, 16) },
        )
    }
    if (showCategoryMenu.value) {
        AlertDialog(
            onDismissRequest = { showCategoryMenu.value = false },
            // LibraryCoroutine kind 11 makes the shelf (a blank or taken name makes none) and closes the dialog.
            confirmButton = {
                ShelfTagButton(19) {
                    // The name is trimmed before checking. The duplicate check is an exact,
                    // case-sensitive match against the in-memory shelf list.
                    val name = categorySortMenu.value.trim()
                    if (name.isEmpty()) Unit
                    else if (currentDirectory.value.any { it.name == name }) android.widget.Toast.makeText(context, "书架已存在", android.widget.Toast.LENGTH_SHORT).show()
                    else vm.launch(block = { LibraryCoroutine(context, dao, categorySortMenu, currentDirectory, showCategoryMenu, null, 11).invoke(this) })
                }
            },
            dismissButton = { ShelfTagButton(20) { showCategoryMenu.value = false; categorySortMenu.value = "" } },
            title = { ShelfText(4) },
            text = { ShelfNameField(categorySortMenu, 5) },
        )
    }
    if (showMoveDialog.value) {
        ShelfMoveDialog(currentDirectory.value, selectedIds.value, { target ->
            vm.launch {
                // Passes the chosen shelf's id and the selected ids read at run time. The dialog
                // and the selection are cleared only after the merge returns.
                dao.mergeBookshelves(target.id, selectedIds.value.toList())
                showMoveDialog.value = false
                selectedIds.value = emptySet()
                isSelecting.value = false
            }
        }) { showMoveDialog.value = false }
    }
    if (showHelpDialog.value) ShelfHelpDialog { showHelpDialog.value = false }
    if (showTagDialog.value) {
        AlertDialog(
            onDismissRequest = { showTagDialog.value = false; tagColor.value = null },
            confirmButton = {
                ShelfTagButton(21) {
                    val name = tagName.value.trim()
                    if (name.isNotEmpty()) vm.launch {
                        // Existence is checked in the database by name. When the tag is new, its
                        // sort order becomes the current maximum plus one, which places it last.
                        if (dao.findTagByName(name) != null) {
                            android.widget.Toast.makeText(context, "标签已存在", android.widget.Toast.LENGTH_SHORT).show()
                        } else {
                            // Falls back to the same default colour constant that the colour
                            // picker at 453 shows when no colour has been picked.
                            dao.insertTag(com.dorvatix.data.Tag(name = name, color = tagColor.value ?: 4286352632L, sortOrder = dao.getMaxTagSort() + 1))
                            android.widget.Toast.makeText(context, "已创建标签「$name」", android.widget.Toast.LENGTH_SHORT).show()
                            showTagDialog.value = false
                            tagName.value = ""
                            tagColor.value = null
                        }
                    }
                }
            },
            dismissButton = { ShelfTagButton(22) { showTagDialog.value = false; tagName.value = ""; tagColor.value = null } },
            title = { ShelfText(6) },
            text = { ShelfTagFields(tagName, tagColor, showColorPicker) },
        )
    }
    // Composed after the tag dialog, so it appears over it. The label falls back to a placeholder
    // while the tag name is blank, and a picked colour is written straight into tagColor.
    if (showColorPicker.value) {
        val label = tagName.value.ifBlank { "新标签" }
        ShelfColorPicker(label, tagColor.value ?: 4286352632L, { tagColor.value = it }) { showColorPicker.value = false }
    }
}
