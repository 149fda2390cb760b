/*
 * Exercises the reader's menu through the whole app. `openMenu` imports a generated folder book
 * with `AppDriver`, opens it, waits for an attached reader view with a toggle callback and calls
 * that callback to show the menu. The tests then check the bar's labels, the title's height, the
 * compare mode kept in `SrUiState`, the numeric page order of imported books, and `ReaderMenuBar`
 * alone with its four panel flags. `SrUiState` holds global state, so `tearDown` resets it after
 * every test. `png` saves the drawn window under target/.
 */
package com.dorvatix.native_

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.sr.SrCore
import com.dorvatix.sr.SrUiState
import com.dorvatix.reader
import com.dorvatix.waitUntil
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.ComicFixtures
import unnamed.idle

/**
 * The reader's menu: the bar (DorvaTixContent) at the bottom, 返回, the title on one
 * line, the page counter and 阅读模式 at the top; its 对比 sets the enhanced page beside the original.
 * An imported book's pages read in the order people count.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderBarTest {
    @After
    fun tearDown() {
        // These values outlive the test; a `compareActive` left true would start the next test in
        // compare mode.
        SrUiState.scope.intValue = 0
        SrUiState.compareActive.value = false
        // The setting is reset only when `SrCore` reports itself initialized.
        if (SrCore.initialized) SrCore.settings.setScopeAlways(false)
    }

    /**
     * Matches only views that are attached and already have `onToggleUi` set, so a reader still
     * being set up is skipped.
     */
    private fun readerView(v: View): ReaderViewDelegate? =
        (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow && it.onToggleUi != null }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** Imports a folder holding one three-page book (设置 -> 本地漫画管理 -> 导入文件夹), opens it and taps the page's middle. */
    private fun openMenu(title: String): AppDriver {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "bar-" + System.nanoTime())
        ComicFixtures.folder(dir.resolve(title), 3)
        val app = AppDriver.importing(dir)
        app.click(title)
        val until = System.currentTimeMillis() + 10000
        // Polls for up to 10 s. If no reader appears, the `!!` on the next line throws.
        while (readerView(app.activity.window.decorView) == null && System.currentTimeMillis() < until) idle()
        app.activity.runOnUiThread { readerView(app.activity.window.decorView)!!.onToggleUi!!.invoke() }
        // The counter "1 / 3" confirms that the menu is up on the first of three pages.
        return app.waitFor("1 / 3")
    }

    private fun AppDriver.png(name: String) {
        // Lets pending main-thread work run before the window is drawn.
        repeat(3) { idle() }
        val window = activity.window.decorView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        File("target/$name.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun theMenuShowsTheBarAndATopBarThatFits() {
        val title = "The Extraordinarily Long Adventures Of A Comic Reader"
        val app = openMenu(title)
        for (label in listOf("目录", "书签", "画质增强", "逐格阅读", "设置", "返回", "阅读模式")) app.waitFor(label)
        // 对比 appears only after enhancement has been turned on, which this test never does.
        assertFalse("对比 waits for enhancement", app.shows("对比"))
        // The title keeps to one line, as high as the counter beside it.
        assertTrue(app.find(title).boundsInRoot.height <= app.find("1 / 3").boundsInRoot.height + 1)
        app.png("reader-bar-320")
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    fun compareSetsTheEnhancedPageBesideTheOriginal() {
        val app = openMenu("Compare Comic")
        app.click("画质增强").click("仅当前页")
        // A tap beside the enhancement panel closes it.
        val scrim = app.all().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && app.said(it).isEmpty() }.maxBy { it.boundsInRoot.width * it.boundsInRoot.height }
        app.activity.runOnUiThread { scrim.config[SemanticsActions.OnClick].action!!.invoke() }
        // Waits until the enhancement panel's prompt has gone, meaning the panel has closed.
        while (app.shows("本次阅读处理哪些页")) idle()
        app.click("对比").waitFor("退出对比").waitFor("原图").waitFor("增强")
        assertTrue(SrUiState.compareActive.value)
        app.png("reader-bar-400")
        app.click("退出对比").waitFor("对比")
        assertFalse(SrUiState.compareActive.value)
        assertFalse(app.shows("原图"))
    }

    /** A folder and a .cbz of pages 1.png … 10.png, imported through 导入文件夹, read 1, 2, …, 10. */
    @Test
    fun importedPagesReadInTheOrderPeopleCount() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "count-" + System.nanoTime())
        // Sorted as strings, 10.png would come right after 1.png, so this expected list checks
        // numeric order.
        val names = (1..10).map { "$it.png" }
        val picture = ComicFixtures.image("png", 0x3366CC)
        for (name in names) dir.resolve("Counted").apply { mkdirs() }.resolve(name).writeBytes(picture)
        // Each entry receives the same picture bytes; `also` writes them once the entry is opened.
        ZipOutputStream(dir.resolve("Zipped.cbz").outputStream()).use { zip -> for (name in names) zip.putNextEntry(ZipEntry(name)).also { zip.write(picture) } }
        val app = AppDriver.importing(dir)
        for (title in listOf("Counted", "Zipped")) {
            app.click(title)
            // The .cbz is listed as "Zipped". Both books must list their paths exactly as `names`.
            waitUntil("$title reads 1 … 10") { (app.reader() as? PagerReaderView)?.pageList?.map { it.path } == names }
            app.back()
            waitUntil("back closes $title") { app.reader() == null }
        }
    }

    @Test
    fun theBarsActionsOpenTheirPanels() {
        val app = AppDriver.start()
        // Four flags, destructured below; each one should turn true when its label is clicked.
        val states = List(4) { mutableStateOf(false) }
        val (contents, srPanel, panelSheet, settings) = states
        app.activity.runOnUiThread {
            (app.activity as ComponentActivity).setContent {
                // The arguments other than the four flags are fixed states that stay unchanged in
                // this test.
                ReaderMenuBar(mutableStateOf<Book?>(null), null, mutableIntStateOf(0), mutableStateOf(false), mutableStateOf(true),
                    contents, srPanel, mutableStateOf(false), panelSheet, settings, Color.White)
            }
        }
        for ((label, state) in listOf("目录" to contents, "画质增强" to srPanel, "逐格阅读" to panelSheet, "设置" to settings)) {
            app.click(label)
            // The label, passed as the assertion message, names which action failed.
            assertEquals(label, true, state.value)
        }
    }
}
