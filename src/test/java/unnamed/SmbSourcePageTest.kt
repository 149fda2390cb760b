package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.sydedex.elroro.library.ArchiveStreamPageCache
import com.sydedex.elroro.smb.SmbRepository
import java.time.Duration
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The SMB 服务器管理 page (settings row, kind 17) from the program's start, on a [SambaShare]. */
@RunWith(RobolectricTestRunner::class)
class SmbSourcePageTest {
    init {
        TestKeyStore.install()
        ArchiveStreamLibrary.loaded
    }

    private val dao get() = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()

    /** The app's database, settings and download queue outlive a test: each starts and ends without SMB sources, books or downloads. */
    @Before
    @After
    fun clean() = runBlocking {
        SmbRepository.sourcesFlow().first().forEach {
            dao.deleteSmbBooks(it.id)
            SmbRepository.delete(it)
        }
        dao.getAllBooksAnyHidden().filter { it.source == "smb" }.forEach { dao.deleteBookByPath(it.filePath) }
        com.sydedex.elroro.Settings.smbDownloadDirTreeUri.value = null
        BookEventBus.tasks.value = emptyList()
        com.sydedex.elroro.Settings.browseListMode.value = false
    }

    /** The program from its start: 设置, then the row SMB 服务器管理. */
    private fun page(): AppDriver = AppDriver.start().click("设置").click("SMB 服务器管理").waitFor("SMB 服务器")

    /** The wizard's first page filled with the share's address, its user and [password], then 连接. */
    private fun connect(driver: AppDriver, password: String): AppDriver = driver.click("添加服务器（向导）").waitFor("1/3 地址与账号")
        .type("名称（可选）", "NAS").type("主机地址", "127.0.0.1").type("端口", SambaShare.port.toString())
        .type("用户名", SambaShare.user).type("密码", password).click("连接")

    /** Adds the share "comics" (its [folder], the root when empty) as the source NAS through the wizard; the page with its card. */
    private fun added(folder: String = ""): AppDriver {
        val driver = connect(page(), SambaShare.password).waitFor("2/3 选择共享").click("comics").waitFor("3/3 选择目录")
        if (folder.isNotEmpty()) driver.click(folder)
        return driver.click("保存").waitFor("smb://127.0.0.1:${SambaShare.port}/comics")
    }

    private fun waitForToast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { text in it } }
        ?: throw AssertionError("no toast \"$text\"; last: " + ShadowToast.getTextOfLatestToast())

    @Test
    fun aWrongPasswordShowsTheLogonFailureAndTheRightOneAddsTheServerToTheList() {
        val driver = connect(page(), "wrong")
        waitForToast("认证失败：用户名或密码错误")
        assertTrue(runBlocking { SmbRepository.sourcesFlow().first() }.isEmpty())
        driver.type("密码", SambaShare.password).click("连接").waitFor("2/3 选择共享").click("comics")
        driver.waitFor("3/3 选择目录").click("保存").waitFor("NAS")
        assertTrue(driver.shows("smb://127.0.0.1:${SambaShare.port}/comics"))
        assertEquals("comics", runBlocking { SmbRepository.sourcesFlow().first() }.single().share)
    }

    @Test
    fun theSettingsPageShowsTheGroupsAndStoresTheSmartTitleSwitch() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("manga_reader", 0)
        prefs.edit().putBoolean("smart_title_smb", false).commit()
        val driver = page().click("SMB 设置").waitFor("浏览行为").waitFor("ZIP 当文件夹浏览").waitFor("智能解析文件名")
        // The row's switch is the first toggleable node after its title.
        val switch = driver.all().dropWhile { "智能解析文件名" !in driver.said(it) }
            .first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ToggleableState) != null }
        driver.activity.runOnUiThread { switch.config[SemanticsActions.OnClick].action!!.invoke() }
        assertNotNull(waitFor { prefs.getBoolean("smart_title_smb", false).takeIf { it } })
        prefs.edit().putBoolean("smart_title_smb", false).commit()
        driver.waitFor("连接与协议").waitFor("仅使用 SMB3 协议")
    }

    @Test
    fun aFolderAddedAsASourceIsScannedIntoTheLibrary() {
        added("Series")
        assertEquals("Series", runBlocking { SmbRepository.sourcesFlow().first() }.single().pathPrefix)
        assertEquals(listOf("Beta"), waitFor { dao.getAllBooksListBlocking().takeIf { it.isNotEmpty() } })
        AppDriver.start().waitFor("Beta")
    }

    @Test
    fun deletesTheServer() {
        val driver = added().click("删除").waitFor("删除服务器")
        val confirm = driver.all().last { "删除" in driver.said(it) }
        val target = generateSequence(confirm) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        driver.activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        assertNotNull(waitFor { runBlocking { SmbRepository.sourcesFlow().first() }.takeIf { it.isEmpty() } })
        assertTrue(!driver.shows("NAS"))
    }

    @Test
    fun browsesTheShareFolderByFolderWithThumbnails() {
        val driver = added().click("浏览").waitFor("Alpha").waitFor("Gallery")
        val id = runBlocking { SmbRepository.sourcesFlow().first() }.single().id
        // The picture folder's row shows its first picture, which RemoteThumbs fetches into the thumbnail cache.
        val thumb = java.io.File(com.sydedex.elroro.smb.SmbCache.thumbCachePath(id, "Gallery/p0.png").toString())
        assertNotNull(waitFor { thumb.takeIf { it.length() > 0 } })
        driver.click("Series").waitFor("Beta")
    }

    @Test
    fun opensAPictureFolderInTheReader() {
        val driver = added().click("浏览").waitFor("Gallery").click("Gallery")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 3 } })
    }

    @Test
    fun inTheListModeARowOpensAPictureFolderInTheReader() {
        com.sydedex.elroro.Settings.browseListMode.value = true
        val driver = added().click("浏览").waitFor("图片文件夹 · 3 张").click("Gallery")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 3 } })
    }

    @Test
    fun opensACbzInTheReaderThroughTheNativeArchiveLibrary() {
        val driver = added().click("浏览").waitFor("Alpha").click("Alpha")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 2 } })
        // The first page, taken out of the streamed zip, stands in the page cache as the zip holds it.
        val id = runBlocking { SmbRepository.sourcesFlow().first().single().id }
        val page = ArchiveStreamPageCache.pagePath("smb:$id:Alpha.cbz", 0, "bin").toFile()
        val png = ZipInputStream(WebDavShare.cbz(1).inputStream()).apply { nextEntry }.readBytes()
        assertNotNull(waitFor { page.takeIf { it.isFile && it.readBytes().contentEquals(png) } })
    }

    @Test
    fun aCb7AndACbtShowTheirCoversAtOnceAndOpenWithAllTheirPagesFromTheLibraryAndTheBrowser() {
        val driver = added("Formats")
        val books = waitFor { runBlocking { dao.getAllBooksList() }.filter { it.source == "smb" }.takeIf { it.size == 2 } }!!
        // The library asks for both covers at once: neither is lost to the other holding the archive.
        assertTrue(coversShow(books.associate { it.coverPath!! to if (it.title == "Seven") 0x2E8B57 else 0xCC3333 }))
        driver.click("浏览").waitFor("Seven").click("Seven")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 3 } })
        driver.back()
        assertNotNull("back closes the reader", waitFor { true.takeIf { pager(driver) == null } })
        val library = AppDriver.start().waitFor("Tarred").click("Tarred")
        assertNotNull(waitFor { pager(library)?.takeIf { it.pageList.size == 3 } })
        val tarred = books.first { it.title == "Tarred" }
        // Its first page is not its last: it is not stored as read to the end.
        assertNotNull(waitFor { runBlocking { dao.getProgress(tarred.id, tarred.filePath) }?.takeIf { !it.completed && it.totalPages == 3 } })
        library.back().waitFor("Seven").click("Seven")
        assertNotNull(waitFor { pager(library)?.takeIf { it.pageList.size == 3 } })
    }

    /** A .cbt cut short in its third picture opens from the browser with its two good pages and a failed third, not as a book of one page. */
    @Test
    fun aCutCbtOpensWithItsGoodPagesAndAFailedPageForTheCutOne() {
        val driver = added("Cut")
        val cut = waitFor { runBlocking { dao.getAllBooksList() }.firstOrNull { it.source == "smb" } }!!
        driver.click("浏览").waitFor("Cut").click("Cut")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 3 } })
        // 书库 counts its three pages, the first read: not 3/1, not read to its end.
        assertNotNull(waitFor { runBlocking { dao.getProgress(cut.id, cut.filePath) }?.takeIf { !it.completed && it.totalPages == 3 } })
        assertTrue(!driver.shows("已读完"))
    }

    @Test
    fun downloadsABookThroughTheQueueIntoTheChosenFolder() {
        // The device has room: the download checks the free space of its cache (Robolectric reports none).
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
        val driver = added().click("浏览").waitFor("Alpha").click("多选").click("Alpha").click("下载")
        // No download folder yet: the code's own notice asks for one; 去设置 picks it.
        driver.waitFor("请先设置下载保存路径").click("去设置")
        val folder = pickDownloadFolder(driver)
        driver.click("下载")
        waitForToast("已加入下载队列（1 本）")
        val task = waitFor { BookEventBus.tasks.value.firstOrNull { it.status == DownloadStatus2.Completed } }
        assertEquals("Alpha", task!!.title)
        org.junit.Assert.assertArrayEquals(java.io.File(SambaShare.folder, "Alpha.cbz").readBytes(), java.io.File(folder, "Alpha.cbz").readBytes())
        // The SMB page's 下载队列 lists it as 已完成; its 清空已完成 asks first.
        driver.back().waitFor("下载队列").click("下载队列").waitFor("已完成").click("清空已完成").waitFor("选择是否同时删除已下载的文件")
    }

    @Test
    fun backFromABookClosesTheReaderAndLeavesTheBrowser() {
        val driver = added().click("浏览").waitFor("Gallery").click("Gallery")
        assertNotNull(waitFor { pager(driver)?.takeIf { it.pageList.size == 3 } })
        driver.back()
        assertNotNull("back closes the reader", waitFor { true.takeIf { pager(driver) == null } })
        driver.waitFor("Series")
    }

    /** A picture folder's pages read as people count (1, 2, 10), opened from the browser and from 书库, for two folders. */
    @Test
    fun aPictureFolderReadsItsPagesAsPeopleCountFromTheBrowserAndTheLibrary() {
        val driver = added("Counted").click("浏览").waitFor("Pics")
        for (folder in listOf("Pics", "More")) readsCounted(driver.click(folder), 0).back()
        val library = AppDriver.start()
        for (folder in listOf("Pics", "More")) readsCounted(library.waitFor(folder).click(folder)).back()
    }

    /**
     * The browser lists folders first, then names as people count; a loose picture a level down opens at itself
     * and turns pages in the browser's order (400dp wide).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h800dp")
    fun theBrowserListsFoldersThenNamesAsPeopleCountAndALoosePictureOpensAtItself() {
        val names = listOf("More", "Pics", "x1.png", "x2.png", "x10.png")
        val driver = added().click("浏览").waitFor("Counted").click("Counted").waitFor("x10.png")
        assertEquals(names, driver.texts().filter { it in names })
        readsCounted(driver.click("x10.png"), 2).back().waitFor("x2.png")
        readsCounted(driver.click("x2.png"), 1)
    }

    /**
     * The reader opens at [page] (where it was left when -1) and, turned page by page, holds the pictures 1, 2 and 10 of
     * [SambaShare]'s Counted in turn, told by their colours.
     */
    private fun readsCounted(driver: AppDriver, page: Int = -1): AppDriver = driver.apply {
        val pager = waitFor { pager(driver)?.takeIf { it.pageList.size == 3 && (page < 0 || it.currentPage == page) } }!!
        for (index in listOf(pager.currentPage) + (0..2).filter { it != pager.currentPage }) {
            activity.runOnUiThread { pager.goToPage(index) }
            val colour = waitFor { pager.bitmapCache[index]?.takeIf { pager.currentPage == index }?.let { it.getPixel(0, 0) and 0xFFFFFF } }
            assertEquals("page $index", 0x3366CC + 0x401000 * index, colour)
        }
    }

    /** The reader's pager on screen, if any. */
    private fun pager(driver: AppDriver): PagerReaderView? = find(driver.activity.window.decorView)

    private fun find(v: View): PagerReaderView? =
        v as? PagerReaderView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun com.dorvatix.data.MangaDao.getAllBooksListBlocking() =
        runBlocking { getAllBooksList() }.filter { it.source == "smb" }.map { it.title }

    /** [get]'s first answer within 15 s, the main looper running meanwhile; null if none came. */
    private fun <T : Any> waitFor(get: () -> T?): T? {
        val until = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < until) {
            get()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return get()
    }
}

/**
 * Robolectric runs each test configuration in a class loader of its own, and the JVM binds a JNI
 * library to the first class loader that loads it: App's System.loadLibrary("archive_stream") works
 * only in the first such loader of the run (another test class, e.g. WebDavPageTest's native
 * graphics), and elsewhere the archive reader's native calls fail. This loader gets its own copy.
 */
internal object ArchiveStreamLibrary {
    val loaded: Unit = run {
        val name = System.mapLibraryName("archive_stream")
        val lib = System.getProperty("java.library.path").split(java.io.File.pathSeparator).map { java.io.File(it, name) }.first { it.isFile }
        val copy = java.io.File.createTempFile("archive_stream", ".so").apply { deleteOnExit() }
        System.load(lib.copyTo(copy, overwrite = true).absolutePath)
    }
}
