/*
 * Draws the reader's bottom bar and saves bookmarks with an optional note. ReaderMenuBar keeps
 * small states that it shares with DorvaTixContent (note, asking, tick, path). It looks up on the
 * IO dispatcher whether the shown page is bookmarked, and it shows the note dialog once asking
 * turns true. Saving a bookmark raises tick, which runs the lookup again so the bar's mark
 * follows. ComparePages reads SrUiState.srTick so that it redraws as the enhancement pipeline's
 * images change.
 */
package com.dorvatix.native_

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDatabase
import com.dorvatix.sr.SrPipeline
import com.dorvatix.sr.SrUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DorvaTixContent
import unnamed.ShelfActionHandler
import unnamed.countBookmarkCoroutine

/**
 * The reader's bottom bar while its menu shows: DorvaTixContent (目录 sets
 * [contents], 书签 / 已书签 toggles the bookmark of [page] in [tree], 画质增强 opens [srPanel],
 * 逐格阅读 opens [panelSheet] and is lit while [panelGuideOn], 对比 while enhancement runs, 设置 opens
 * [settings]); under it, while 对比 is on, the page's original beside its enhanced image. With
 * bookmark notes on, 书签 asks for the note (ShelfActionHandler's 书签备注 / 备注（可选）) first.
 */
@Composable
fun ReaderMenuBar(
    book: MutableState<Book?>, tree: String?, page: MutableIntState, loading: MutableState<Boolean>, menu: MutableState<Boolean>,
    contents: MutableState<Boolean>, srPanel: MutableState<Boolean>, panelGuideOn: MutableState<Boolean>,
    panelSheet: MutableState<Boolean>, settings: MutableState<Boolean>, background: Color,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    // Only a key of the bookmark lookup below: raising it makes produceState run again even when
    // the book, chapter and page are unchanged.
    val tick = remember { mutableIntStateOf(0) }
    // Holds the dialog's text and is cast to String wherever it is read; asking shows the dialog
    // while it equals true.
    val note = remember { mutableStateOf<Any?>("") }
    val asking = remember { mutableStateOf<Any?>(false) }
    val path = remember { mutableStateOf<String?>(null) }
    // Copied on every recomposition, so anything holding this same state object sees the current
    // chapter.
    path.value = tree
    // Runs again whenever the book, chapter, page or tick changes. It gives false without touching
    // the database while no book or chapter is open, for example when tree is null.
    val marked = produceState(false, book.value, tree, page.intValue, tick.intValue) {
        val shown = book.value
        value = shown != null && tree != null && withContext(Dispatchers.IO) { dao.countBookmarkCoroutine(shown, tree, page.intValue) }
    }
    val compare: @Composable () -> Unit = { ComparePages(page.intValue) }
    @Suppress("UNCHECKED_CAST")
    val bar = DorvaTixContent(background.value.toLong(), compare as Function2<Any?, Any?, Any?>, page, scope, dao, context, true, contents, marked,
        book, loading, note, asking, tick, menu, path, srPanel, panelGuideOn, panelSheet, settings)
    // Draws the bar in this composition, with no changed flags.
    bar.invoke(currentComposer, 0)
    val shown = book.value
    // The dialog needs an open book and chapter. shown is captured here, so the saved bookmark
    // belongs to the book that was open when the dialog was drawn.
    if (asking.value == true && shown != null && tree != null) {
        AlertDialog(
            onDismissRequest = { asking.value = false },
            title = { (ShelfActionHandler(13) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) },
            text = {
                OutlinedTextField(note.value as String, { note.value = it },
                    label = { (ShelfActionHandler(14) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0) })
            },
            confirmButton = {
                TextButton(onClick = {
                    asking.value = false
                    val at = page.intValue
                    scope.launch {
                        // A blank note is stored as null; for example, "  " trims to "" and
                        // becomes null.
                        val text = (note.value as String).trim().ifEmpty { null }
                        // Uses the page read when 保存 was tapped (at), so a page turn while the
                        // insert is pending does not move the bookmark.
                        withContext(Dispatchers.IO) { dao.insertBookmark(Bookmark(bookId = shown.id, chapterPath = tree, page = at, note = text)) }
                        // Makes the marked lookup run again, so the bar now shows the page as
                        // bookmarked.
                        tick.intValue += 1
                    }
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { asking.value = false }) { Text("取消") } },
        )
    }
}

/** While 对比 is on: [page]'s original (原图) beside its enhanced image (增强), each as far as the session holds it. */
@Composable
private fun ComparePages(page: Int) {
    // Nothing is drawn while the comparison is off.
    if (!SrUiState.compareActive.value) return
    // Read only to subscribe: this composable recomposes whenever srTick changes, and it peeks the
    // images again.
    SrUiState.srTick.intValue
    // The enhanced side prefers the in-memory image and falls back to peekSr. Either side may
    // still be null.
    val images = listOf("原图" to SrPipeline.peekOriginal(page), "增强" to (SrPipeline.peekSrMemory(page) ?: SrPipeline.peekSr(page)))
    Surface(Modifier.fillMaxWidth()) {
        Row {
            for ((label, image) in images) {
                Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(label)
                    // A null or recycled bitmap leaves only the label, since a recycled bitmap
                    // cannot be drawn.
                    if (image != null && !image.isRecycled) Image(image.asImageBitmap(), label, Modifier.fillMaxWidth().heightIn(max = 240.dp))
                }
            }
        }
    }
}
