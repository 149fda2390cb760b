package com.dorvatix.native_

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.dorvatix.data.Book
import com.dorvatix.data.Bookmark
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.ReadingProgress
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.PfdArchiveByteSource
import com.sydedex.elroro.library.document.EpubEngine
import com.sydedex.elroro.library.document.PdfImageEngine
import com.sydedex.elroro.library.isEpubFileName
import com.sydedex.elroro.library.isPdfFileName
import com.sydedex.elroro.library.naturalCompare
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BookEntry
import unnamed.BookRepository
import unnamed.ReaderPageActions
import unnamed.ReaderSession
import unnamed.Request2
import unnamed.ShelfHelpers
import unnamed.readingStatus

/**
 * 目录: the reader's contents sheet (ShelfHelpers.ShelfContent, whose content is ReaderContent) for
 * [book], open at the chapter [tree] with [pageCount] pages, at [page]. 书签 lists the book's
 * bookmarks (a tap jumps to the page, or opens its chapter; delete removes it); 目录 lists the
 * chapters beside the book or inside its folder, each with its status (a tap opens one through [onOpenChapter]), or a
 * PDF's or EPUB's outline (a tap jumps to its entry's page through [onJump]); 页面
 * shows the pages (a tap jumps through [onJump]; a long press marks 单独显示 in [singlePages]).
 */
@Composable
fun ReaderContentsSheet(book: Book, tree: String, pageCount: Int, page: Int, singlePages: MutableState<Set<Int>>,
                        onJump: (Int) -> Unit, onOpenChapter: (String) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val dao = remember { MangaDatabase.getDatabase(context).mangaDao() }
    val changes = remember { mutableIntStateOf(0) }
    val bookmarks by produceState(emptyList<Bookmark>(), book.id, changes.intValue) {
        value = withContext(Dispatchers.IO) { dao.getBookmarksForBook(book.id) }
    }
    val progress by produceState(emptyList<ReadingProgress>(), book.id) { value = withContext(Dispatchers.IO) { dao.getAllProgressForBook(book.id) } }
    // The sheet opens once the chapters are listed: it starts on 目录 when there are several.
    val chapters by produceState<List<BookEntry>?>(null, book.filePath, tree) {
        value = withContext(Dispatchers.IO) { chaptersOf(ReaderSession(context), book.filePath).ifEmpty { outlineOf(context, tree) } }
    }
    // A chapter that the library holds as a book of its own shows that book's status, as the library does.
    val statuses by produceState(emptyMap<Any?, Any?>(), chapters) {
        value = withContext(Dispatchers.IO) { chapters.orEmpty().mapNotNull { entry -> dao.getBookByPath(entry.path)?.let { entry.path to readingStatus(it).label } }.toMap() }
    }
    val repository = remember { BookRepository(context) }
    val thumbnail: suspend (Int) -> Bitmap? = remember(tree) { { index -> withContext(Dispatchers.IO) { thumbnailOf(repository, tree, index) } } }
    val openBookmark = { mark: Any? ->
        val bookmark = mark as Bookmark
        if (bookmark.chapterPath == tree) onJump(bookmark.page) else onOpenChapter(bookmark.chapterPath)
        onClose()
    }
    val deleteBookmark = { mark: Any? ->
        val bookmark = mark as Bookmark
        scope.launch {
            withContext(Dispatchers.IO) { dao.deleteBookmark(bookmark.bookId, bookmark.chapterPath, bookmark.page) }
            changes.intValue += 1
        }
    }
    val toggleSingle = { index: Any? ->
        scope.launch { ReaderPageActions(index !in singlePages.value, index as Int, context, dao, tree, singlePages).togglePage(this) }
    }
    val clearSingles = {
        scope.launch {
            withContext(Dispatchers.IO) { dao.clearSoloFlags(tree) }
            singlePages.value = emptySet()
        }
    }
    @Suppress("UNCHECKED_CAST")
    ShelfHelpers.ShelfContent(
        chapters ?: return, listOf(tree), false, progress, book.id, onClose, ::ignore, ::ignore,
        bookmarks, openBookmark, deleteBookmark, pageCount, page, { index: Any? -> onJump(index as Int) },
        (thumbnail as Any) as Function2<Any?, Any?, Any?>, singlePages.value, true, toggleSingle, clearSingles, statuses,
        { entry: Any? -> (entry as BookEntry).path.let { if (it.startsWith("$tree#")) onJump(it.substringAfterLast('#').toInt()) else onOpenChapter(it) } },
        currentComposer, 0,
    )
}

private fun ignore(value: Any?) = Unit

/**
 * The chapters of the book at [path]: for a folder of the device, its sub-folders and archives; for
 * a picked folder's book ("d:authority|treeId|docId"), the folders beside it (ReaderSession.listSiblings),
 * the chapters of the folder that holds it. By name, as people count (Ch 2 before Ch 10).
 */
private fun chaptersOf(session: ReaderSession, path: String): List<BookEntry> {
    val dir = File(path)
    if (path.startsWith("/") && dir.isDirectory) return dir.listFiles().orEmpty()
        .filter { it.isDirectory || it.extension.lowercase() in setOf("cbz", "zip") }
        .sortedWith { a, b -> naturalCompare(a.name, b.name) }
        .map { BookEntry(it.name, it.path, it.isDirectory, "", "", it.path, "", "", "") }
    if (!path.startsWith("d:")) return emptyList()
    return session.listSiblings(path).filter { it.isDirectory }
        .sortedWith { a, b -> naturalCompare(a.fileName, b.fileName) }
        .map {
            val folder = it.parentPath + "/" + it.fileName
            BookEntry(it.fileName, "d:" + it.sourceId + "|" + folder, true, it.sourceId.substringBefore('|'), it.sourceId.substringAfter('|'), folder, "", "", "")
        }
}

/**
 * The outline of the PDF or EPUB book at [tree] (a file, or an "a:" document), as rows whose path is
 * "[tree]#page"; none for other books.
 */
private fun outlineOf(context: Context, tree: String): List<BookEntry> = runCatching {
    if (!isPdfFileName(tree) && !isEpubFileName(tree)) return emptyList()
    val source = if (tree.startsWith("/")) FileArchiveByteSource(File(tree))
        else PfdArchiveByteSource(context.contentResolver.openFileDescriptor(ReaderSession(context).documentUri(tree.removePrefix("a:"))!!, "r")!!, true)
    source.use { if (isPdfFileName(tree)) PdfImageEngine.outline(it) else EpubEngine.outline(it) }
        .map { (title, page) -> BookEntry(title, "$tree#$page", false, "", "", "", "", "", "") }
}.getOrDefault(emptyList())

/** Page [index] of the chapter at [tree], cut down to a grid cell's size; null where it can't be read here. */
private fun thumbnailOf(repository: BookRepository, tree: String, index: Int): Bitmap? {
    val full = runCatching { repository.decodePage(Request2(index, ""), tree) }.getOrNull() ?: return null
    val width = 120
    return Bitmap.createScaledBitmap(full, width, maxOf(1, full.height * width / maxOf(1, full.width)), true)
}
