/*
 * Drives the whole app through AppDriver to check ComicInfo-based auto tagging end to end. Small
 * .cbz fixtures go into a fresh cache folder, 自动标签 checkboxes in 阅读设置 are toggled through Compose
 * semantics, the folder is imported through a shadowed document picker, and series ids and tags
 * are read back through the DAO. Some tests first delete every book, because all tests share one
 * database. The helpers poll until a condition holds rather than assuming the work is done when a
 * click returns.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * 阅读设置's 自动标签 section; an import (设置 -> 本地漫画管理 -> 导入文件夹) and 扫描刷新 give the
 * new books their ComicInfo.xml series and tags as the ticked fields say; 从 XML 重建标签 and the
 * tag-name entry.
 */
@RunWith(RobolectricTestRunner::class)
class AutoTagImportTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The DAO belongs to the process's one database, so books left by other tests in the same run
     * stay visible unless deleted.
     */
    private val dao = MangaDatabase.getDatabase(context).mangaDao()
    private lateinit var app: AppDriver

    /** A two-page .cbz whose ComicInfo.xml holds [info] (none when null). */
    private fun cbz(file: File, info: String?): File = file.apply {
        parentFile.mkdirs()
        ZipOutputStream(outputStream()).use { zip ->
            for (i in 1..2) {
                zip.putNextEntry(ZipEntry("p$i.jpg"))
                zip.write(ComicFixtures.image("jpg", 0x2266AA * i))
            }
            if (info != null) {
                zip.putNextEntry(ZipEntry("ComicInfo.xml"))
                zip.write("<ComicInfo>$info</ComicInfo>".toByteArray())
            }
        }
    }

    private fun until(what: String, done: () -> Boolean) {
        // The deadline is 20 seconds: the loop idles until done() holds or time runs out, then
        // asserts once more, so a timeout fails with the texts on screen in its message.
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) idle()
        assertTrue("$what; shown: " + app.texts(), done())
    }

    /** Ticks or unticks the checkbox in front of the 自动标签 field [label]. */
    private fun tick(label: String) {
        app.waitFor(label)
        val all = app.all()
        val at = all.indexOfFirst { label in app.said(it) }
        // The checkbox is taken as the nearest toggleable node before the label in node order, so
        // this relies on each box coming before its label.
        val box = all.subList(0, at).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        // Running the OnClick action on the UI thread toggles the box as a tap would; two calls
        // for the same label leave it as it was.
        app.activity.runOnUiThread { box.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** Imports the picked folder [dir] through 本地漫画管理 -> 导入文件夹, from the settings list. */
    private fun import(dir: File) {
        val tree: Uri = FolderDocuments.register(dir)
        app.click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        // Robolectric's shadow answers the picker intent with the registered tree URI, as if the
        // user had chosen that folder.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        app.waitFor("添加 .nomedia 文件", 30000).click("添加")
        app.waitFor("扫描刷新")
    }

    private fun book(title: String) = runBlocking { dao.getAllBooksAnyHidden() }.first { it.title == title }

    private fun tags(title: String) = runBlocking { dao.getTagsForBookList(book(title).id) }.map { it.name }.toSet()

    /**
     * This is a depth-first search of the view tree in child order; the first ReaderViewDelegate
     * that is attached to the window wins, so a detached reader is skipped.
     */
    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    @Test
    fun importedSeriesComeAsOneEntryWithTheirTagsAsTheTickedFieldsSay() {
        runBlocking { dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id }) }
        // seamlessNextVolume is saved as on before the app starts, and the end of this test
        // depends on it.
        com.dorvatix.data.ReaderConfig.load(context).copy(seamlessNextVolume = true).save(context)
        val dir = File(context.cacheDir, "saga-" + System.nanoTime())
        for (n in 1..2) cbz(dir.resolve("Saga $n.cbz"), "<Series>Saga</Series><Number>$n</Number><Genre>科幻</Genre>")
        app = AppDriver.start()
        app.click("设置").click("阅读设置")
        tick("系列")
        tick("类型")
        app.back()
        import(dir)
        app.back().back()

        // One series entry, its volumes in title order, each tagged 科幻.
        app.waitFor("2 本")
        assertEquals(setOf("科幻"), tags("Saga 1"))
        app.click("标签")
        // The "科幻 (2)" text node has no click action itself; walking up its parents to the first
        // node with OnClick reaches the chip.
        val chip = generateSequence(app.find("科幻 (2)")) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { chip.config[SemanticsActions.OnClick].action!!.invoke() }
        app.click("完成").waitFor("2 本")
        app.click("Saga")
        app.waitFor("Saga 2")
        val titles = app.texts().filter { it.startsWith("Saga ") }
        // Saga 1 must be listed before Saga 2. This also fails if either is missing: indexOf gives
        // -1, which lies outside the range, and a missing Saga 2 makes the range empty.
        assertTrue(titles.toString(), titles.indexOf("Saga 1") in 0 until titles.indexOf("Saga 2"))

        // 无缝续读下一卷: past the first volume's last page, the second opens.
        app.click("Saga 1")
        var first: ReaderViewDelegate? = null
        until("no reader") { first = readerView(app.activity.window.decorView); first?.isCurrentPageReady() == true }
        // Two nextPage calls on a two-page volume go past its last page, where seamless reading is
        // expected to open the next volume.
        repeat(2) { app.activity.runOnUiThread { (first as PagerReaderView).nextPage() } }
        var next: ReaderViewDelegate? = null
        // The next volume is a different reader instance with onToggleUi set; comparing identity
        // with first keeps the old reader from matching.
        until("no next volume") { next = readerView(app.activity.window.decorView); next != null && next !== first && next!!.onToggleUi != null }
        app.activity.runOnUiThread { next!!.onToggleUi!!.invoke() }
        app.waitFor("Saga 2").waitFor("1 / 2")
    }

    @Test
    fun untickedFieldsAndBooksWithoutComicInfoGiveNoSeriesAndNoTag() {
        val dir = File(context.cacheDir, "plain-" + System.nanoTime())
        cbz(dir.resolve("Tagged.cbz"), "<Series>Other</Series><Genre>冒险</Genre>")
        cbz(dir.resolve("Plain.cbz"), null)
        app = AppDriver.start()
        app.click("设置").click("阅读设置")
        tick("系列")
        // 类型 ticked, then unticked: the Genre gives no tag.
        tick("类型")
        tick("类型")
        app.back()
        import(dir)
        // With 系列 ticked, seriesId is "local:" followed by the Series text; with 类型 unticked, the
        // Genre adds no tag.
        assertEquals("local:Other", book("Tagged").seriesId)
        assertEquals(emptySet<String>(), tags("Tagged"))
        assertNull(book("Plain").seriesId)
        assertEquals(emptySet<String>(), tags("Plain"))

        // A book added later comes in with 扫描刷新, its series written too.
        cbz(dir.resolve("Later.cbz"), "<Series>Later</Series>")
        // This test's folder is the last one listed.
        val rescan = generateSequence(app.all().last { "扫描刷新" in app.said(it) }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { rescan.config[SemanticsActions.OnClick].action!!.invoke() }
        until("rescanned") { runBlocking { dao.getAllBooksAnyHidden() }.any { it.title == "Later" && it.seriesId == "local:Later" } }
    }

    @Test
    fun rebuildTagsFromXmlReadsTheTickedFieldsAndTheTagNamesEntered() {
        runBlocking { dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id }) }
        val file = cbz(File(context.cacheDir, "old-" + System.nanoTime() + ".cbz"), "<Writer>Ann</Writer><Translator>Bo</Translator>")
        // The book is inserted straight into the database rather than imported, so it starts
        // without tags and only the rebuild can give it some.
        runBlocking { dao.insertBook(com.dorvatix.data.Book(title = "Old", filePath = file.path, fileType = "cbz", totalPages = 2)) }
        app = AppDriver.start()
        app.click("设置").click("阅读设置")
        tick("作者")
        app.type("标签名", "Translator").click("添加")
        app.waitFor("Translator")
        // The same name again is refused with the code's message.
        app.type("标签名", "translator").click("添加").waitFor("已有这个标签名")
        app.click("从 XML 重建标签")
        until("rebuilt") { tags("Old") == setOf("Ann", "Bo") }
    }
}
