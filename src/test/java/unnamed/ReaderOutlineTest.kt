package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.reader
import com.dorvatix.waitUntil
import com.sydedex.elroro.library.FileArchiveByteSource
import com.sydedex.elroro.library.document.EpubEngine
import com.sydedex.elroro.library.document.PdfImageEngine
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reader's 目录 lists a PDF's outline and an EPUB's table of contents, and the chapters beside a book. */
@RunWith(RobolectricTestRunner::class)
class ReaderOutlineTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = MangaDatabase.getDatabase(app).mangaDao()
    private var imported: String? = null

    /** The run's folder and books leave with the test (the database is process-wide). */
    @After
    fun tearDown() = runBlocking {
        dao.getAllFoldersList().filter { android.net.Uri.parse(it.treeUri).authority == imported }.forEach { dao.deleteFolder(it) }
        dao.deleteBooksByIds(dao.getAllBooksAnyHidden().filter { imported != null && imported!! in it.filePath }.map { it.id })
    }

    /** Opens [title] from the library; 目录 lists [titles] in order; a tap on the second closes the sheet; then the menu. */
    private fun AppDriver.openAtSecondEntry(title: String, titles: List<String>) {
        click(title)
        waitUntil("the reader did not open") { reader()?.isCurrentPageReady() == true }
        activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
        click("目录").waitFor(titles[0])
        assertEquals(titles, texts().filter { it in titles })
        assertTrue("an outline entry shows no reading status", texts().none { it in listOf("未读", "阅读中", "已读完") })
        click(titles[1])
        waitUntil("the sheet closes") { !shows(titles[0]) }
        if (!shows("目录")) activity.runOnUiThread { reader()!!.onToggleUi!!.invoke() }
    }

    @Test
    fun contentsListsThePdfOutlineAndTheEpubTocAndATapJumpsToTheEntrysPage() {
        val dir = File(app.cacheDir, "outline-" + System.nanoTime())
        // Part One (page 1) holds Scene (page 3, through a GoTo action); Part Two is page 4.
        ComicFixtures.outlinedPdf(dir.resolve("Outlined.pdf"), 4, listOf(
            "/Title (Part One) /Dest [${ComicFixtures.pageRef(0)} /Fit] /First 1001 0 R /Next 1002 0 R",
            "/Title (Scene) /A << /S /GoTo /D [${ComicFixtures.pageRef(2)} /Fit] >>",
            "/Title (Part Two) /Dest [${ComicFixtures.pageRef(3)} /Fit]",
        ))
        ComicFixtures.epub(dir.resolve("Picture Book.epub"), listOf("Cover" to 2, "Chapter A" to 1, "Chapter B" to 1), nav = true)
        val tree = FolderDocuments.register(dir)
        imported = tree.authority
        val driver = AppDriver.start()
        driver.click("设置").click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(driver.activity).nextStartedActivityForResult
        shadowOf(driver.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        driver.waitFor("添加 .nomedia 文件", 30000).click("添加").waitFor("扫描刷新")
        driver.back().back()

        driver.openAtSecondEntry("Outlined", listOf("Part One", "Scene", "Part Two"))
        driver.waitFor("3 / 4")
        driver.back()
        driver.openAtSecondEntry("Picture Book", listOf("Cover", "Chapter A", "Chapter B"))
        driver.waitFor("3 / 4")
    }

    /** 目录 lists the chapters beside a book as people count (Ch 1 … Ch 12); a tap opens the one tapped. */
    @Test
    fun contentsListsTheChaptersAsPeopleCountAndOpensTheOneTapped() {
        val dir = File(app.cacheDir, "chapters-" + System.nanoTime())
        val chapters = (1..12).map { "Ch $it" }
        // Each chapter holds a picture of the same name, in a grey of its own.
        for ((i, name) in chapters.withIndex()) dir.resolve(name).apply { mkdirs() }.resolve("1.png").writeBytes(ComicFixtures.image("png", 0x101010 * (i + 1)))
        val driver = AppDriver.importing(dir)
        driver.waitFor("Ch 1")
        imported = runBlocking { dao.getAllBooksList() }.filter { it.title == "Ch 1" }.maxBy { it.id }.filePath.removePrefix("d:").substringBefore('|')
        // Ch 12, as no other title holds it; the sheet shows the chapters around it.
        driver.click("Ch 12")
        waitUntil("the reader did not open") { driver.reader()?.isCurrentPageReady() == true }
        driver.activity.runOnUiThread { driver.reader()!!.onToggleUi!!.invoke() }
        driver.click("目录").waitFor("目录 (12章)")
        val listed = driver.texts().dropWhile { it != "目录 (12章)" }.filter { it in chapters }
        val from = chapters.indexOf(listed.first())
        assertEquals(chapters.subList(from, from + listed.size), listed)
        driver.click("Ch 10")
        waitUntil("Ch 10 opens") { (driver.reader() as? PagerReaderView)?.bitmapCache?.get(0)?.getPixel(0, 0)?.and(0xFFFFFF) == 0x101010 * 10 }
    }

    /** 目录 on a single .cbz, with no chapters beside it, says so. */
    @Test
    fun contentsOfASingleCbzSaysItHasNone() {
        val dir = File(app.cacheDir, "single-" + System.nanoTime())
        ComicFixtures.zip(dir.resolve("Single.cbz"), 2)
        val driver = AppDriver.importing(dir)
        imported = runBlocking { dao.getAllBooksList() }.filter { it.title == "Single" }.maxBy { it.id }.filePath.removePrefix("d:").substringBefore('|')
        driver.click("Single")
        waitUntil("the reader did not open") { driver.reader()?.isCurrentPageReady() == true }
        driver.activity.runOnUiThread { driver.reader()!!.onToggleUi!!.invoke() }
        // The sheet starts on 页面 for a book without chapters; its 目录 tab comes after the bar's 目录.
        driver.click("目录").waitFor("第 1 页")
        val tab = driver.all().last { "目录" in driver.said(it) }.let { node -> generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config } }
        driver.activity.runOnUiThread { tab.config[SemanticsActions.OnClick].action!!.invoke() }
        driver.waitFor("无目录（单本漫画）")
    }

    @Test
    fun namedDestinationsUtf16TitlesAndAnNcxTableOfContentsGiveTheirPages() {
        val names = "/Names << /Dests << /Kids [<< /Names [(ch1) [${ComicFixtures.pageRef(1)} /Fit]] >>] >> >>"
        val pdf = ComicFixtures.outlinedPdf(File(app.cacheDir, "named.pdf"), 3, listOf(
            "/Title <FEFF7B2C4E007AE0> /Dest (ch1) /Next 1001 0 R",
            "/Title (Two) /A << /S /GoTo /D /ch2 >>",
        ), "$names /Dests << /ch2 << /D [${ComicFixtures.pageRef(2)} /Fit] >> >>")
        assertEquals(listOf("第一章" to 1, "Two" to 2), FileArchiveByteSource(pdf).use { PdfImageEngine.outline(it) })
        val epub = ComicFixtures.epub(File(app.cacheDir, "ncx.epub"), listOf("One" to 1, "Two" to 3, "Three" to 1), nav = false)
        assertEquals(listOf("One" to 0, "Two" to 1, "Three" to 4), FileArchiveByteSource(epub).use { EpubEngine.outline(it) })
        // A PDF without an outline lists none: 目录 stays 无目录（单本漫画）.
        assertTrue(FileArchiveByteSource(ComicFixtures.pdf(File(app.cacheDir, "plain.pdf"), 2)).use { PdfImageEngine.outline(it) }.isEmpty())
    }
}
