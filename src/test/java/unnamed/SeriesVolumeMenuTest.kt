/*
 * Runs the app from its start through AppDriver, against the app's real database. The first test
 * writes two two-page .cbz volumes of one series and turns on the 系列 and 类型 checkboxes in 阅读设置. It
 * then imports their folder through a faked folder picker. It checks that 漫画详情, 阅读完成 and delete on
 * one volume leave the other volume untouched. The two width tests seed a tag and a shelf and open
 * the shelf manager through an unlabeled top button. They check each label's left edge and save a
 * picture of the topmost window. The helpers until and clickLast call idle() between steps.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * From the program's start: a series' volume (imported with 自动标签's 系列 and 类型) has
 * the library's book menu and 漫画详情, acting on that volume alone; the shelf manager keeps 16dp
 * edges at 320dp and 400dp (target/shelf-manager-edges-*.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SeriesVolumeMenuTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dao = MangaDatabase.getDatabase(context).mangaDao()
    /**
     * Each test assigns this with AppDriver.start() before until or clickLast read it.
     */
    private lateinit var app: AppDriver

    /**
     * Checks done repeatedly for up to 20 s, calling idle() between checks, then fails with the
     * shown texts if it still does not hold.
     */
    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) idle()
        assertTrue("$what; shown: " + app.texts(), done())
    }

    /** Clicks the clickable node around the last node showing [text]: the topmost window's. */
    private fun clickLast(text: String) {
        app.waitFor(text)
        // Walks up from the last node whose text matches, through its parents, to the first one
        // that has an OnClick action. The node showing the text need not carry the click itself.
        val target = generateSequence(app.all().last { text in app.said(it) }) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    /** A two-page .cbz with a ComicInfo.xml of [info]. */
    private fun cbz(file: File, info: String) = file.apply {
        // Creates the folder first: opening the file's output stream fails if its parent directory
        // is missing.
        parentFile.mkdirs()
        ZipOutputStream(outputStream()).use { zip ->
            for (i in 1..2) { zip.putNextEntry(ZipEntry("p$i.jpg")); zip.write(ComicFixtures.image("jpg", 0x2266AA * i)) }
            zip.putNextEntry(ZipEntry("ComicInfo.xml"))
            // This entry carries the Series and Genre values the import picks up once 系列 and 类型
            // are on.
            zip.write("<ComicInfo>$info</ComicInfo>".toByteArray())
        }
    }

    /**
     * Searches all books, hidden ones included, by title. It returns null once the book is
     * deleted, which the delete step waits for.
     */
    private fun book(title: String) = runBlocking { dao.getAllBooksAnyHidden() }.firstOrNull { it.title == title }

    @Test
    fun aSeriesVolumesMenuAndDetailActOnThatVolumeAlone() {
        // Empties the library first. The checks for "2 本" and for exactly one "Saga 2" would fail
        // if books from earlier runs were still there.
        runBlocking { dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id }) }
        // nanoTime gives each run a fresh folder in the cache directory.
        val dir = File(context.cacheDir, "saga-" + System.nanoTime())
        cbz(dir.resolve("Saga 1.cbz"), "<Series>Saga</Series><Genre>Action, Comedy</Genre>")
        cbz(dir.resolve("Saga 2.cbz"), "<Series>Saga</Series><Genre>Drama</Genre>")
        app = AppDriver.start()
        app.click("设置").click("阅读设置")
        for (field in listOf("系列", "类型")) {
            val all = app.waitFor(field).all()
            // The checkbox is the last toggleable node before the first node showing the field's
            // label, so it sits ahead of its text.
            val box = all.subList(0, all.indexOfFirst { field in app.said(it) }).last { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            app.activity.runOnUiThread { box.config[SemanticsActions.OnClick].action!!.invoke() }
            idle()
        }
        app.back()
        app.click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        // The import asks for a folder through an activity for result. The test answers it with
        // the URI that FolderDocuments.register gives for dir.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(FolderDocuments.register(dir)))
        app.waitFor("添加 .nomedia 文件", 30000).click("添加").waitFor("扫描刷新")
        app.back().back().waitFor("2 本")

        // The series' volume: its long press gives the library's menu, 漫画详情 its own tags.
        app.click("Saga").waitFor("Saga 2")
        // Saga 1's own genres, Action and Comedy, show; Saga 2's Drama must not.
        app.longClick("Saga 1").click("漫画详情").waitFor("Action").waitFor("Comedy")
        assertTrue(app.texts().toString(), "Drama" !in app.texts())
        // A blank tag name adds nothing, as in the library.
        clickLast("添加")
        idle()
        assertEquals(setOf("Action", "Comedy"), runBlocking { dao.getTagsForBookList(book("Saga 1")!!.id) }.map { it.name }.toSet())
        // 阅读完成 marks this volume alone read.
        clickLast("阅读完成")
        app.waitFor("状态: 已读完")
        // Two read pages means the whole two-page volume is marked read.
        until("read") { book("Saga 1")!!.readPages == 2 }
        assertEquals(0, book("Saga 2")!!.readPages)
        // Delete from the sheet: the volume goes from the series page, the other stays.
        app.click("delete").waitFor("⚠️ 删除确认").click("确认删除 (1)")
        // Both the database row and the listed title have to disappear before the test goes on.
        until("deleted") { book("Saga 1") == null && "Saga 1" !in app.texts() }
        app.waitFor("Saga 2")
        // Saga 2 must be listed exactly once after the refresh, not twice.
        assertEquals(1, app.texts().count { it == "Saga 2" })
    }

    /** The shelf manager's labels and tag chips at this width: 16dp from the screen's left edge. */
    private fun edges(width: String) {
        runBlocking {
            // Inserts only when absent, so running both width tests on one database adds no
            // duplicates.
            if (dao.findTagByName("Edge") == null) dao.insertTag(com.dorvatix.data.Tag(name = "Edge"))
            if (dao.getAllBookshelvesList().none { it.name == "Edge Shelf" }) dao.insertBookshelf(com.dorvatix.data.Bookshelf(name = "Edge Shelf"))
        }
        app = AppDriver.start()
        // The manager's entry is a clickable node that shows no text, with none of nodes(n) saying
        // anything, within 100dp of the top. Of such nodes, the leftmost is clicked.
        val unlabeled = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } &&
                n.boundsInRoot.top < 100 * app.activity.resources.displayMetrics.density
        }
        app.activity.runOnUiThread { unlabeled.minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke() }
        app.waitFor("书架与标签设置").waitFor("Edge").waitFor("Edge Shelf")
        val density = app.activity.resources.displayMetrics.density
        for (text in listOf("书架", "标签", "Edge", "Edge Shelf")) {
            val left = app.all().last { text in app.said(it) }.boundsInRoot.left
            // One pixel of slack for rounding: at density 2 the bound is 31, so a left edge of 31
            // passes and 30 fails.
            assertTrue("$text at ${left / density}dp", left >= 16 * density - 1)
        }
        // Polls 15 times, 40 ms apart, for a text no node shows, which gives the UI time to settle
        // before it is drawn.
        repeat(15) { app.shows("\u0000"); Thread.sleep(40) }
        // The manager's window, the topmost one.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // Reads WindowManagerGlobal's private mViews by reflection to reach every window root,
        // dialogs included. The activity's decor view alone would miss the manager's window.
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val root = views.filterIsInstance<View>().last { it.isAttachedToWindow && it.width > 0 }
        val image = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(image))
        // The target/ path is relative to the test process's working directory.
        FileOutputStream(File("target/shelf-manager-edges-$width.png")).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * The qualifiers give each width its own Robolectric configuration.
     */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun theShelfManagerKeeps16dpEdgesAt400dp() = edges("400dp")

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun theShelfManagerKeeps16dpEdgesAt320dp() = edges("320dp")
}
