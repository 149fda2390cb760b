/*
 * Each test clears the shared database and imports a fresh temporary folder holding one comic
 * through the folder picker. It then sets or leaves the start-up refresh switch and drops a second
 * comic into the folder. A new AppDriver start then shows whether the library picked that comic
 * up.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.dorvatix.AppDriver
import com.dorvatix.waitUntil
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * 设置 -> 本地漫画管理 -> 本地漫画设置 -> 扫描设置's 启动自动刷新: at the program's next start the imported
 * folders are scanned again (MangaAppSuspendTask kind 3, BookmarkCoroutine2 case 0, RescanFolderJob).
 */
@RunWith(RobolectricTestRunner::class)
class StartAutoRefreshTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The DAO comes from the same database instance the app uses, so rows it writes and reads are
     * the app's own.
     */
    private val dao = MangaDatabase.getDatabase(context).mangaDao()

    /** Imports a folder holding one book through 导入文件夹, sets 启动自动刷新 to [autoRefresh], then adds "Later" to the folder. */
    private fun importThenAddABook(autoRefresh: Boolean) {
        // The database outlives a test: the folders and books of the tests before go.
        runBlocking { dao.getAllFoldersList().forEach { dao.deleteFolder(it) }; dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id }) }
        // The nanoTime suffix gives every import a folder that no earlier test has seen.
        val dir = File(context.cacheDir, "auto-" + System.nanoTime())
        ComicFixtures.zip(dir.resolve("First.cbz"), 2)
        // The returned tree URI is what the picker hands back to the app below.
        val tree = FolderDocuments.register(dir)
        val app = AppDriver.start()
        app.click("设置").click("本地漫画管理").click("导入文件夹")
        // The app's picker request is answered directly with RESULT_OK and the registered tree, so
        // no real picker runs.
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        // Import scanning can take a while, so this waits up to 30 seconds for the .nomedia
        // prompt.
        app.waitFor("添加 .nomedia 文件", 30000).click("添加")
        app.click("本地漫画设置")
        if (autoRefresh) app.toggleAfter("启动自动刷新")
        // The switch is stored in the "manga_reader" preferences under "auto_refresh", which
        // defaults to false.
        assertEquals(autoRefresh, context.getSharedPreferences("manga_reader", 0).getBoolean("auto_refresh", false))
        // "Later" is added only after the import, so only a rescan at the next start can find it.
        ComicFixtures.zip(dir.resolve("Later.cbz"), 3)
    }

    @Test
    fun switchedOnTheNextStartBringsTheNewBookIntoTheLibraryAndSaysSo() {
        importThenAddABook(true)
        val app = AppDriver.start()
        waitUntil("no toast") { ShadowToast.getTextOfLatestToast() == "发现 1 本新漫画" }
        app.waitFor("Later")
    }

    @Test
    fun theStartsRescanKeepsTheBooksOfAFolderBesideWhoseNameStartsTheSame() {
        importThenAddABook(true)
        // The authority is the part of First's path between the "a:" prefix and the first '|'.
        val authority = runBlocking { dao.getAllBooksAnyHidden() }.first { it.title == "First" }.filePath.removePrefix("a:").substringBefore('|')
        // "Beside" lies in a different folder, "root 2", under the same authority, and the rescan
        // must not treat it as part of the imported folder and remove it.
        val beside = "d:$authority|root 2|root 2"
        runBlocking { dao.insertBook(Book(title = "Beside", filePath = beside)) }
        AppDriver.start().waitFor("Later")
        assertNotNull(runBlocking { dao.getBookByPath(beside) })
    }

    @Test
    fun switchedOffAStartAddsNothing() {
        importThenAddABook(false)
        AppDriver.start().waitFor("First")
        // The check waits two seconds, so a start-up rescan, had one run, would have had time to
        // add "Later".
        val until = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < until) idle()
        assertFalse(runBlocking { dao.getAllBooksAnyHidden() }.any { it.title == "Later" })
    }
}
