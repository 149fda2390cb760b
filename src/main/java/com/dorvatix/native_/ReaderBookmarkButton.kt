package com.dorvatix.native_

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookmarkCoroutine2
import unnamed.ShelfActionHandler
import unnamed.countBookmarkCoroutine

/**
 * The reader menu's 书签 button (已书签 while the page shown has a bookmark): a tap runs
 * BookmarkCoroutine2's toggle on [page] of [tree]. With bookmark notes on, the toggle asks for a
 * note first; the note dialog (ShelfActionHandler's 书签备注 / 备注（可选）) saves the bookmark.
 */
@Composable
fun ReaderBookmarkButton(book: Book?, tree: String?, page: Int) {
    if (book == null || tree == null) return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val tick = remember { mutableIntStateOf(0) }
    val note = remember { mutableStateOf<Any?>("") }
    val asking = remember { mutableStateOf<Any?>(false) }
    val marked by produceState(false, tree, page, tick.intValue) {
        value = withContext(Dispatchers.IO) { dao.countBookmarkCoroutine(book, tree, page) }
    }
    TextButton(onClick = { scope.launch { BookmarkCoroutine2(context, page, dao, book, tree, tick, note, asking).invoke(this) } }) {
        Text(if (marked) "已书签" else "书签")
    }
    if (asking.value == true) {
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
                    scope.launch {
                        val text = (note.value as String).trim().ifEmpty { null }
                        withContext(Dispatchers.IO) { dao.insertBookmark(Bookmark(bookId = book.id, chapterPath = tree, page = page, note = text)) }
                        tick.intValue += 1
                    }
                }) { Text("保存") }
            },
            dismissButton = { TextButton(onClick = { asking.value = false }) { Text("取消") } },
        )
    }
}
