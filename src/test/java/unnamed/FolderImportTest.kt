package unnamed

import android.net.Uri
import android.provider.DocumentsContract
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The rules of the folder import (MangaTaskLambda kinds 1, 5 and 6 on BookSyncProcessor). */
@RunWith(RobolectricTestRunner::class)
class FolderImportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MangaDatabase.getDatabase(app).mangaDao()

    private fun <T> run(block: suspend CoroutineScope.() -> T): T {
        val job = CoroutineScope(Dispatchers.Main).async { block() }
        val until = System.currentTimeMillis() + 30_000
        while (!job.isCompleted && System.currentTimeMillis() < until) idle()
        return runBlocking { job.await() }
    }

    private fun import(tree: Uri, importer: BookSyncProcessor): Any? {
        val pending = mutableStateOf<Any?>(null)
        run { MangaTaskLambda(app, tree, mutableStateOf(false), mutableStateOf(""), mutableIntStateOf(0), importer, pending).invoke(this) }
        return pending.value
    }

    /** The books of the picked tree [tree] (other tests' books share the database). */
    private fun booksOf(tree: Uri) = runBlocking { dao.getAllBooksAnyHidden() }.filter { "|" in it.filePath && it.filePath.substring(2).startsWith(tree.authority + "|") }

    @Test
    fun eachFolderArchiveAndPdfBecomesABookWithItsPageCountAndASecondScanFollowsTheFolder() {
        val dir = ComicFixtures.library(File(app.cacheDir, "pick-" + System.nanoTime()))
        val tree = FolderDocuments.register(dir)
        val importer = BookSyncProcessor(app, dao)

        val pending = import(tree, importer)
        val books = booksOf(tree).associateBy { it.title }
        assertEquals(mapOf("Cats" to 3, "Vol 1" to 2, "Vol 2" to 4, "Scan" to 2), books.mapValues { it.value.totalPages })
        assertTrue(books.values.all { it.coverPath == "cv:" + it.filePath })
        // Covers: a folder's and a zip's first picture; the PDF's first picture kept at import.
        val repo = BookRepository(app)
        for (t in listOf("Cats", "Vol 1", "Vol 2")) assertTrue(t, repo.readCoverBytes(books[t]!!.coverPath!!) != null)
        assertTrue(repo.readLocalCover(books["Scan"]!!.coverPath!!) != null)
        assertEquals("导入成功，共 4 本漫画，封面后台加载中", ShadowToast.getTextOfLatestToast())
        // The picked folder has no .nomedia: the code offers to add one.
        assertEquals(tree, pending)

        // A file added later comes in with 扫描刷新 (kind 5); a deleted one goes.
        ComicFixtures.zip(dir.resolve("Vol 3.cbz"), 5)
        dir.resolve("Vol 1.cbz").delete()
        val folder = runBlocking { dao.getFolderByUri(tree.toString()) }!!
        val result = run { MangaTaskLambda(folder, importer, null, 5.toByte()).invoke(this) } as FolderSyncResult
        assertEquals(FolderSyncResult(1, 1, false), result)
        val until = System.currentTimeMillis() + 10_000
        while (booksOf(tree).none { it.title == "Vol 3" } && System.currentTimeMillis() < until) idle()
        val titles = booksOf(tree).map { it.title }.toSet()
        assertEquals(setOf("Cats", "Vol 2", "Vol 3", "Scan"), titles)
    }

    /** 扫描刷新 of a picked folder leaves the picture folders of another picked folder whose id starts with this one's. */
    @Test
    fun aRescanKeepsThePictureFoldersOfATreeWhoseIdStartsWithThisOnes() {
        val dir = File(app.cacheDir, "pair-" + System.nanoTime())
        ComicFixtures.folder(dir.resolve("Manga/Cats"), 2)
        ComicFixtures.folder(dir.resolve("Manga2/Dogs"), 3)
        val authority = FolderDocuments.register(dir).authority!!
        val first = DocumentsContract.buildTreeDocumentUri(authority, "root/Manga")
        val second = DocumentsContract.buildTreeDocumentUri(authority, "root/Manga2")
        val importer = BookSyncProcessor(app, dao)
        import(first, importer)
        import(second, importer)
        assertEquals(setOf("Cats", "Dogs"), booksOf(first).map { it.title }.toSet())

        val folder = runBlocking { dao.getFolderByUri(first.toString()) }!!
        run { MangaTaskLambda(folder, importer, null, 5.toByte()).invoke(this) }
        val until = System.currentTimeMillis() + 10_000
        while (importer.scope.coroutineContext[kotlinx.coroutines.Job]!!.children.any { it.isActive } && System.currentTimeMillis() < until) idle()
        assertEquals(setOf("Cats", "Dogs"), booksOf(first).map { it.title }.toSet())
    }

    @Test
    fun anEmptyFolderImportsNothingAndSaysSo() {
        val dir = File(app.cacheDir, "empty-" + System.nanoTime()).apply { mkdirs(); resolve("notes.txt").writeText("x") }
        val tree = FolderDocuments.register(dir)
        assertNull(import(tree, BookSyncProcessor(app, dao)))
        assertEquals("未找到漫画文件", ShadowToast.getTextOfLatestToast())
        assertTrue(booksOf(tree).isEmpty())
    }
}
