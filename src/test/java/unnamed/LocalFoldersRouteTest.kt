package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.Folder
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * A new user gets books into the library: 设置 -> 本地漫画管理 -> 导入文件夹, a picked folder holding a
 * picture folder, a .cbz, a .zip and a PDF; the books show in the library with their page counts,
 * one opens in the reader and turns a page; 扫描刷新 finds a book added later; 隐藏 and 删除 take the
 * folder's books out of the library.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocalFoldersRouteTest {

    private fun AppDriver.pick(tree: Uri) {
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
    }

    private fun until(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < until) idle()
        assertTrue(what, done())
    }

    private fun toast(text: String) = until("toast \"$text\", last: " + ShadowToast.getTextOfLatestToast()) { ShadowToast.getTextOfLatestToast() == text }

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    @Test
    fun aPickedFolderFillsTheLibraryAndItsBooksFollowTheFolder() {
        val dir = ComicFixtures.library(File(RuntimeEnvironment.getApplication().cacheDir, "comics-" + System.nanoTime()))
        val tree = FolderDocuments.register(dir)
        // Folders other tests imported into the process's one database go first: 扫描刷新 below is this folder's.
        runBlocking { MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao().let { dao -> dao.getAllFoldersList().forEach { dao.deleteFolder(it) } } }
        val app = AppDriver.start()
        app.click("设置").click("本地漫画管理").click("导入文件夹")
        app.pick(tree)
        // The import's toast, then the code's offer to add a .nomedia file to the picked folder.
        app.waitFor("添加 .nomedia 文件", 30000)
        assertEquals("导入成功，共 4 本漫画，封面后台加载中", ShadowToast.getTextOfLatestToast())
        app.click("添加")
        until(".nomedia added") { dir.resolve(".nomedia").exists() }
        app.waitFor("扫描刷新")

        // The library: the four books, each with its page count.
        app.back().back()
        for ((title, pages) in listOf("Cats" to 3, "Vol 1" to 2, "Vol 2" to 4, "Scan" to 2)) {
            val shown = app.texts()
            app.waitFor(title)
            assertTrue(app.texts().toString(), "0/$pages" in app.texts() || "0/$pages" in shown)
        }

        // A book opens in the reader at page 1 and a volume key turns to page 2 (音量键翻页 on).
        app.activity.getSharedPreferences("manga_reader", 0).edit().putBoolean("reader_volume_keys", true).commit()
        app.click("Vol 1")
        var reader: ReaderViewDelegate? = null
        until("no reader") { reader = readerView(app.activity.window.decorView); reader?.isCurrentPageReady() == true }
        reader!!.onToggleUi!!.invoke()
        app.waitFor("1 / 2")
        // The menu hides first: while it shows, the volume keys are left to the system.
        reader!!.onToggleUi!!.invoke()
        assertFalse(app.shows("阅读模式"))
        app.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        app.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        repeat(5) { idle() }
        if (!app.shows("/ 2")) reader!!.onToggleUi!!.invoke()
        app.waitFor("2 / 2")
        app.back()
        app.waitFor("Vol 2")

        // A file added later comes in with 扫描刷新.
        ComicFixtures.zip(dir.resolve("Vol 3.cbz"), 5)
        app.click("设置").click("本地漫画管理").waitFor(FolderDocuments.AUTHORITY).click("扫描刷新")
        toast("新增 1 本，移除 0 本")
        // Hidden, the folder's books leave the library.
        app.click("隐藏").waitFor("显示")
        app.back().back()
        app.waitFor("设置")
        assertFalse(app.shows("Vol 3") || app.shows("Cats"))

        // Deleted, the folder and its books are gone.
        app.click("设置").click("本地漫画管理").waitFor(FolderDocuments.AUTHORITY).click("删除")
        app.waitFor("删除文件夹？")
        assertTrue(app.shows("删除「root」？不删原始文件。"))
        // The dialog's 删除, over the row's.
        val confirm = generateSequence(app.all().last { "删除" in app.said(it) }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { confirm.config[SemanticsActions.OnClick].action!!.invoke() }
        val dao = MangaDatabase.getDatabase(app.activity).mangaDao()
        until("the folder's books are deleted") { runBlocking { dao.getAllBooksAnyHidden() }.none { it.filePath.contains(tree.authority + "|") } }
        assertNotNull(dir.resolve("Vol 3.cbz").takeIf { it.exists() })
    }

    @Test
    fun deletingAFolderLeavesTheBooksOfAFolderWhoseNameStartsWithItsName() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        val authority = "com.example.documents"
        val comics = Folder(treeUri = DocumentsContract.buildTreeDocumentUri(authority, "primary:Comics").toString())
        dao.insertBook(Book(title = "Cats", filePath = "d:$authority|primary:Comics|primary:Comics/Cats"))
        dao.insertBook(Book(title = "Dogs", filePath = "d:$authority|primary:Comics 2|primary:Comics 2/Dogs"))
        deleteFolderAndBooks(comics, dao, context)
        assertEquals(listOf("Dogs"), dao.getAllBooksAnyHidden().filter { it.filePath.contains("$authority|") }.map { it.title })
    }
}
