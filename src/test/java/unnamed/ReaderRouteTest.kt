package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.ReaderViewDelegate
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

/** Reading a book: a tap on a stored book in the library opens the reader route on its pages, whose menu opens the settings sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderRouteTest {

    private fun composeRoot(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(activity: Activity): List<String> =
        composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Serves the main thread until [done] holds or 10 s pass. */
    private fun idleUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun tappingABookOpensTheReaderOnItsPages() {
        System.setProperty("dorvatix.release_url", "http://127.0.0.1:9/releases/latest")
        ShadowEnvironment.addExternalDir("emulated/0")
        ComposeMainDispatcher.reset()
        val app = RuntimeEnvironment.getApplication()
        val cbz = File(app.cacheDir, "two_pages.cbz")
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            for (name in listOf("001.png", "002.png")) {
                zip.putNextEntry(ZipEntry(name))
                ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        runBlocking {
            MangaDatabase.getDatabase(app).mangaDao().insertBook(Book(title = "Two Page Comic", filePath = cbz.path, fileType = "cbz"))
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val main = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(main, intent).setup().get()

        // The library lists the book; a tap on its title is a tap on the card that holds it.
        var title: SemanticsNode? = null
        idleUntil {
            title = composeRoot(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }
                ?.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Two Page Comic" } }
            title != null
        }
        assertNotNull(texts(activity).toString(), title)
        val card = generateSequence(title) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        card.config[SemanticsActions.OnClick].action!!.invoke()

        // The reader route shows the book in a reader view with its first page decoded; its menu
        // (a tap on the menu zone) gives the title and the page counter of the book's two pages.
        var reader: ReaderViewDelegate? = null
        idleUntil { reader = readerView(activity.window.decorView); reader?.onToggleUi != null }
        assertNotNull("no reader view after the tap: " + texts(activity), reader?.onToggleUi)
        idleUntil { reader!!.isCurrentPageReady() }
        assertTrue("the first page was not decoded", reader!!.isCurrentPageReady())
        reader!!.onToggleUi!!.invoke()
        idleUntil { "1 / 2" in texts(activity) && "Two Page Comic" in texts(activity) }
        val shown = texts(activity)
        assertTrue(shown.toString(), "1 / 2" in shown && "Two Page Comic" in shown)

        // The menu bar's 设置 opens the reader's settings sheet.
        val settings = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.let { nodes(it) }
            .last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "设置" } } }
        settings.config[SemanticsActions.OnClick].action!!.invoke()
        // The sheet slides in as frames come (measured as AppDriver's frames are).
        idleUntil { Snapshot.sendApplyNotifications(); composeRoot(activity.window.decorView)?.measureAndLayoutForTest(); "滤镜" in texts(activity) }
        assertTrue(texts(activity).toString(), "滤镜" in texts(activity))
    }
}
