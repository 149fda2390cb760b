package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.reader
import com.dorvatix.waitUntil
import com.sydedex.elroro.coil.CoverPath
import com.sydedex.elroro.library.ArchiveAccess
import com.sydedex.elroro.library.ArchiveByteSource
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Books in a tar (.cbt) and a 7z (.cb7), imported from a folder, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ArchiveFormatsTest {
    init {
        // The archives are read natively: this test's class loader needs its own archive_stream.
        ArchiveStreamLibrary.loaded
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = MangaDatabase.getDatabase(app).mangaDao()
    private var imported: String? = null

    @After
    fun tearDown() = runBlocking {
        dao.getAllFoldersList().filter { android.net.Uri.parse(it.treeUri).authority == imported }.forEach { dao.deleteFolder(it) }
        dao.deleteBooksByIds(dao.getAllBooksAnyHidden().filter { imported != null && imported!! in it.filePath }.map { it.id })
    }

    @Test
    fun tarAnd7zBooksShowTheirCoversAndPageCountsAndOpenWithAllTheirPages() {
        val dir = File(app.cacheDir, "formats-" + System.nanoTime()).apply { mkdirs() }
        // Seven.cb7 (made with `7z a`): three pictures, the first 0x2E8B57.
        javaClass.getResourceAsStream("Seven.cb7")!!.use { input -> dir.resolve("Seven.cb7").outputStream().use { input.copyTo(it) } }
        val tar = ComicFixtures.tar(dir.resolve("Tarred.cbt"), 0xCC3333, 0x3366CC, 0x22AA44)
        // A harmless mistake: the tar cut short in its second picture.
        val secondData = 512 * 3
        dir.resolve("Cut.cbt").writeBytes(tar.readBytes().copyOf(secondData + 20))
        val driver = importFolder(dir, "Seven").waitFor("Tarred")

        val books = runBlocking { dao.getAllBooksAnyHidden() }.filter { imported!! in it.filePath }.associateBy { it.title }
        assertEquals(mapOf("Cut" to 2, "Seven" to 3, "Tarred" to 3), books.mapValues { it.value.totalPages }.toSortedMap())
        assertTrue(coversShow(mapOf(books.getValue("Seven").coverPath!! to 0x2E8B57, books.getValue("Tarred").coverPath!! to 0xCC3333)))
        for ((title, count) in listOf("Seven" to 3, "Tarred" to 3, "Cut" to 2)) {
            driver.click(title)
            waitUntil("$title did not open") { driver.reader()?.isCurrentPageReady() == true }
            driver.activity.runOnUiThread { driver.reader()!!.onToggleUi!!.invoke() }
            driver.waitFor("1 / $count").back()
            driver.waitFor("Seven")
        }
    }

    /** A tar whose source fails partway (a dropped connection) has no page count, where a cut file has its pages so far. */
    @Test
    fun aReadErrorPartwayThroughAnArchiveIsNoPageCount() {
        val tar = ComicFixtures.tar(File(app.cacheDir, "failing-${System.nanoTime()}.cbt"), 0xCC3333, 0x3366CC, 0x22AA44).readBytes()
        val dropped = object : ArchiveByteSource {
            override val size get() = tar.size.toLong()
            override fun readAt(offset: Long, buf: ByteArray, off: Int, len: Int): Int {
                if (offset >= 512 * 3) throw IOException("connection reset")
                return minOf(len.toLong(), 512 * 3 - offset).toInt().also { System.arraycopy(tar, offset.toInt(), buf, off, it) }
            }
            override fun close() {}
        }
        assertThrows(IOException::class.java) { runBlocking { ArchiveAccess.pageCount(dropped) } }
    }

    /** 缓存管理's archive rows measure the pages and covers that reading a .cbz and a .cbt wrote, and 清除全部缓存 empties them. */
    @Test
    fun theCachePageMeasuresAndClearsTheArchivePagesAndCovers() {
        val dir = File(app.cacheDir, "cached-" + System.nanoTime()).apply { mkdirs() }
        ComicFixtures.zip(dir.resolve("Zipped.cbz"), 3)
        ComicFixtures.tar(dir.resolve("Tarred.cbt"), 0xCC3333, 0x3366CC, 0x22AA44)
        val pages = File(app.cacheDir, "archive_pages").apply { deleteRecursively() }
        val covers = File(app.cacheDir, "archive_thumb").apply { deleteRecursively() }
        val driver = importFolder(dir, "Zipped")
        for (title in listOf("Zipped", "Tarred")) {
            driver.click(title)
            waitUntil("$title did not open") { driver.reader()?.isCurrentPageReady() == true }
            driver.back().waitFor("Zipped")
        }
        // Each row shows its folder's size on disk (under 1 KB here: so many bytes, "502 B"); -1 while the folder is being deleted.
        fun bytes(folder: File) = runCatching { folder.walk().filter { it.isFile }.sumOf { it.length() } }.getOrDefault(-1L)
        fun shown(row: String) = driver.waitFor(row).texts().let { it[it.indexOf(row) + 2] }
        assertTrue(bytes(pages) > 0 && bytes(covers) > 0)
        driver.click("设置")
        assertEquals(listOf("${bytes(pages)} B", "${bytes(covers)} B"), listOf(shown("流式页缓存"), shown("归档封面缩略图")))
        driver.click("清除全部缓存")
        waitUntil("the archive caches were not emptied") { bytes(pages) == 0L && bytes(covers) == 0L && driver.shows("清除全部缓存") }
        assertEquals(listOf("0 B", "0 B"), listOf(shown("流式页缓存"), shown("归档封面缩略图")))
    }

    /** Imports [dir] through 设置 → 本地漫画管理 → 导入文件夹, from a library without other tests' books; back in 书库 once [first] shows. */
    private fun importFolder(dir: File, first: String): AppDriver {
        val tree = FolderDocuments.register(dir)
        imported = tree.authority
        // Books other tests left in the process's one database go first: the list then starts at this folder's.
        runBlocking { dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id }) }
        val driver = AppDriver.start()
        driver.click("设置").click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        driver.waitFor("添加 .nomedia 文件", 30000).click("添加").waitFor("扫描刷新")
        return driver.back().back().waitFor(first)
    }
}

/**
 * Whether the covers that the library's image loader shows for the cover paths of [expected], all
 * asked for at once as the library does, are each of its colour at their middle (within a JPEG's error).
 */
internal fun coversShow(expected: Map<String, Int>): Boolean = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    expected.map { (path, rgb) ->
        async(Dispatchers.IO) {
            val result = SingletonImageLoader.get(app).execute(ImageRequest.Builder(app).data(CoverPath(path)).build())
            val bitmap: Bitmap = (result as? SuccessResult ?: throw AssertionError("$path: " + (result as ErrorResult).throwable)).image.toBitmap()
            val shown = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
            (0..16 step 8).all { Math.abs((shown shr it and 255) - (rgb shr it and 255)) < 8 }
        }
    }.awaitAll().all { it }
}
