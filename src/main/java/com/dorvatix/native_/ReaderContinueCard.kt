package com.dorvatix.native_

import android.app.Activity
import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.App
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReaderConfig
import com.dorvatix.data.ReadingProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReaderScreenContent
import unnamed.FileEntry
import unnamed.LocalReaderNavigation

/**
 * The reader's overlay card while its menu shows: ReaderScreenContent, which
 * draws ContinueReadingComposable (in e-ink mode without its animation), over the open book [book]
 * at [page] of [pages], with 收藏 (BookFavoriteAction kind 2), 阅读完成 (kind 3), 跳页 (its dialog
 * goes to the typed page through [goToPage]) and 返回 ([onBack]).
 */
@Composable
fun ReaderContinueCard(book: MutableState<Book?>, pages: List<FileEntry>, page: MutableIntState, config: MutableState<ReaderConfig>, goToPage: (Int) -> Unit, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val openChapter = LocalReaderNavigation.current
    val total = remember { mutableIntStateOf(0) }
    total.intValue = pages.size
    val showJump = remember { mutableStateOf(false) }
    val jumpText = remember { mutableStateOf("") }
    // The book's chapter progress, for 继续阅读 inside its folder (inbook_continue_read).
    val progress = remember { mutableStateOf<List<ReadingProgress>>(emptyList()) }
    val bookId = book.value?.id
    androidx.compose.runtime.LaunchedEffect(bookId) {
        if (bookId != null) progress.value = withContext(Dispatchers.IO) { dao.getAllProgressForBook(bookId) }
    }
    // While a book shows, the card's title takes the theme's text colour.
    val color = MaterialTheme.colorScheme.onSurface.value.toLong()
    val card = remember(pages, color) {
        val prefs = context.getSharedPreferences("manga_reader", Context.MODE_PRIVATE)
        fun <T> state(value: T) = mutableStateOf(value)
        // ReaderScreenContent shows the card while a book is open (its isLoading state, true here).
        ReaderScreenContent(false, state(true), state(true), config, pages, context, prefs, color, context as Activity, page,
            context.applicationContext as App, dao, null, scope, { id: Any?, chapter: Any? -> openChapter.invoke(id, chapter) }, false, onBack,
            state(false), total, progress, state(listOfNotNull(book.value?.filePath)), progress, book, state(false),
            mutableIntStateOf(0), mutableIntStateOf(0), mutableFloatStateOf(1f), state(null), state(null), state(null), state(null),
            state(null), state(null), state(null), state(null), state(null), state(null), state(null), state(null), state(null), null,
            state(null), state(null), state(null), state(null), state(null), state(null), null, showJump, jumpText)
    }
    card.invoke(currentComposer, 0)
    if (showJump.value) AlertDialog(
        onDismissRequest = { showJump.value = false },
        title = { Text("跳页") },
        text = { OutlinedTextField(jumpText.value, { jumpText.value = it }, singleLine = true, label = { Text("1 - ${pages.size}") }) },
        confirmButton = {
            TextButton(onClick = {
                jumpText.value.trim().toIntOrNull()?.takeIf { it in 1..pages.size }?.let { goToPage(it - 1) }
                showJump.value = false
            }) { Text("确定") }
        },
    )
}
