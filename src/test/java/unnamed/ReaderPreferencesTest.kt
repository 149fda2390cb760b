/*
 * Drives the whole program through AppDriver to check that settings changed on its pages reach the
 * reader, the library and the stored preferences. The helpers store a small cbz in the database,
 * open it from the library and find the attached reader view. Other helpers click, scroll and flip
 * switches through the Compose semantics tree. Most tests start the program again with a second
 * AppDriver.start to see a saved choice take effect. tearDown removes the stored books and clears
 * KeyBindings.cachedMappings and AppState.keyHandler, so each test begins without the last one's
 * books, mappings or handler.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import com.dorvatix.native_.ReaderViewDelegate
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Reader preferences changed from the program's pages show in the reader the next time a book opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderPreferencesTest {

    /**
     * Database ids of the books storeBook inserts in this test, which tearDown deletes; it starts
     * empty for each test instance.
     */
    private val stored = ArrayList<Long>()

    /** The run's books, key mappings and key handler leave with the test (the database and both are process-wide). */
    @After
    fun tearDown() {
        // Deletes only the books this test stored, so books from other sources in the database are
        // kept.
        runBlocking { MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao().deleteBooksByIds(stored) }
        // Clearing the cache means the next getMappings reads the mappings again rather than
        // reusing this test's edits.
        KeyBindings.cachedMappings = null
        AppState.keyHandler = null
    }

    /** A three-page cbz in the library, as an import would store it (after the start's folder sync). */
    private fun storeBook(title: String) {
        val app = RuntimeEnvironment.getApplication()
        // The archive is named after the title in the cache directory, so each title gets its own
        // file.
        val cbz = File(app.cacheDir, "$title.cbz")
        ZipOutputStream(FileOutputStream(cbz)).use { zip ->
            for (name in listOf("001.png", "002.png", "003.png")) {
                zip.putNextEntry(ZipEntry(name))
                // Each entry is a blank 4 by 6 RGB PNG, which is enough for the reader to decode a
                // page.
                ImageIO.write(BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
                zip.closeEntry()
            }
        }
        // A lastReadAt of 1 gives the book a read time; the home test expects 继续阅读 to show once
        // such a book is stored.
        stored += runBlocking { MangaDatabase.getDatabase(app).mangaDao().insertBook(Book(title = title, filePath = cbz.path, fileType = "cbz", lastReadAt = 1L)) }
    }

    /**
     * Searches depth first and returns the first attached ReaderViewDelegate, so views already
     * detached from an earlier screen are skipped.
     */
    private fun readerView(v: View): View? =
        v.takeIf { it is ReaderViewDelegate && it.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { readerView(g.getChildAt(it)) } }

    /** Opens [title] from the library (or, once read, through 继续阅读) and waits for its first page. */
    private fun AppDriver.openBook(title: String): View {
        // If the title shows within 3 s it is clicked; otherwise the find fails and the library's
        // 继续阅读 button opens the book instead.
        click(if (runCatching { find(title, 3000) }.isSuccess) title else "继续阅读")
        // Polls for up to 10 s, idling the main thread each pass, until an attached reader reports
        // its current page ready.
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            idle()
            val view = readerView(activity.window.decorView)
            if (view != null && (view as ReaderViewDelegate).isCurrentPageReady()) return view
        }
        throw AssertionError("the reader did not open: " + texts())
    }

    /** The reader's menu, then its bar's 设置: the reader's settings sheet. */
    private fun AppDriver.openReaderSettings(view: View) {
        // onToggleUi must run on the UI thread; it shows the reader's menu, whose bar holds 设置.
        activity.runOnUiThread { (view as ReaderViewDelegate).onToggleUi!!.invoke() }
        click("设置")
        waitFor("阅读模式（切换模式后如遇问题请返回书架重进）")
    }

    /** Clicks what shows [text] in this driver's own window (earlier activities of the run may still show theirs). */
    private fun AppDriver.clickHere(text: String) {
        val until = System.currentTimeMillis() + 10000
        while (true) {
            idle()
            // Only this activity's Compose root is read, so text left on earlier activities of the
            // run is not matched.
            val shown = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            // An exact text match is preferred; a node whose text only contains [text] is the
            // fallback.
            val node = shown.firstOrNull { n -> text in said(n) } ?: shown.firstOrNull { n -> said(n).any { text in it } }
            // The matched text is often a label inside a card or row, so the walk goes up to the
            // first ancestor with a click action.
            val target = node?.let { generateSequence(it) { p -> p.parent }.firstOrNull { p -> p.config.getOrNull(SemanticsActions.OnClick) != null } }
            if (target != null) {
                activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
                idle()
                return
            }
            // The timeout is checked only after a failed search, so the message lists every text
            // the screen showed.
            if (System.currentTimeMillis() > until) throw AssertionError("\"$text\" not shown here: " + shown.flatMap { said(it) })
            // Rows below the fold are reached by scrolling each scrollable list down 500 pixels
            // before the next search.
            shown.filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.forEach { list ->
                activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 500f) }
            }
        }
    }

    /** From the library: 设置, then the settings rows [rows] in turn. */
    private fun AppDriver.openSettings(vararg rows: String): AppDriver = apply {
        clickHere("设置")
        for (row in rows) clickHere(row)
    }

    /** Flips the switch in the row that shows [text]. */
    private fun AppDriver.toggle(text: String) {
        // Walks up from the label to the first ancestor whose subtree holds a toggleable node,
        // which is the row that owns the switch.
        val row = generateSequence(find(text)) { it.parent }.first { r -> nodes(r).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        // Within that row the first toggleable node is taken as its switch.
        val switch = nodes(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        activity.runOnUiThread { switch.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    @Test
    fun aKeyMappedOnTheKeyMappingPageTurnsPagesInTheReader() {
        val app = AppDriver.start()
        app.openSettings("阅读设置", "按键自定义")
        app.click("收起提示")
        app.toggle("硬件按键翻页")
        // The list's heading (DebugPanelContent 3) counts the mappings.
        app.waitFor("按键映射（" + KeyBindings.INSTANCE.getMappings(app.activity).size + "）")
        app.click("添加按键")
        app.waitFor("按键码")
        // The editor catches the next key pressed as its key code.
        app.press(KeyEvent.KEYCODE_Z)
        // The editor shows the caught key code, and 54 is the value of KEYCODE_Z.
        app.waitFor("54")
        app.click("保存")
        app.waitFor("下一页 · " + KeyBindings.keyName(KeyEvent.KEYCODE_Z))
        // A second start reads the saved mapping as a fresh launch would; the book is stored only
        // after the mapping is saved.
        val again = AppDriver.start()
        storeBook("Key Comic")
        val reader = again.openBook("Key Comic") as PagerReaderView
        assertEquals(0, reader.currentPage)
        again.press(KeyEvent.KEYCODE_Z)
        // One press of Z moves the pager from page 0 to page 1.
        assertEquals("Z turns to the next page", 1, reader.currentPage)
    }

    @Test
    fun anEditedMappingTakesAKeyOnlyOnceDetectionIsOn() {
        val app = AppDriver.start()
        app.openSettings("阅读设置", "按键自定义")
        app.click("J 键")
        app.waitFor("编辑按键")
        app.press(KeyEvent.KEYCODE_X)
        // Before 点此侦测 is clicked, pressing X leaves the editor without X's code.
        assertFalse("not detecting: X is not caught", app.shows(KeyEvent.KEYCODE_X.toString()))
        app.click("点此侦测")
        app.waitFor("侦测中")
        app.press(KeyEvent.KEYCODE_X)
        app.waitFor(KeyEvent.KEYCODE_X.toString())
        app.click("保存")
        app.waitFor("下一页 · " + KeyBindings.keyName(KeyEvent.KEYCODE_X))
    }

    /** Clicks the last clickable showing [text] (a dialog's button rather than the page's). */
    private fun AppDriver.clickLast(text: String) {
        // find fails when [text] never shows, so a missing dialog fails here rather than at the
        // last clickable.
        find(text)
        // The selection throws when no clickable node holds [text].
        val node = all().last { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { text in said(it) } }
        activity.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    @Test
    fun aDeletedMappingComesBackWithTheDefaults() {
        val app = AppDriver.start()
        app.openSettings("阅读设置", "按键自定义")
        app.click("J 键")
        app.waitFor("编辑按键")
        app.click("删除")
        app.waitFor("删除这条映射？")
        app.clickLast("删除")
        assertFalse(app.shows("J 键"))
        // The stored mappings lose J as well as the list on screen.
        assertFalse(KeyBindings.INSTANCE.getMappings(app.activity).any { (it as KeyMapping).keyCode == KeyEvent.KEYCODE_J })
        app.click("恢复默认")
        app.waitFor("恢复默认映射？")
        app.clickLast("恢复默认")
        app.waitFor("J 键")
        // After the reset, the stored mappings equal the default list exactly, so the deleted J
        // mapping is back.
        assertEquals(KeyBindings.defaultMappings(), KeyBindings.INSTANCE.getMappings(app.activity))
    }

    @Test
    fun keysStayWithTheSystemUntilHardwareKeysAreOnAndUnboundKeysSayWhereToBindThem() {
        val app = AppDriver.start()
        storeBook("Hint Comic")
        val reader = app.openBook("Hint Comic") as PagerReaderView
        app.press(KeyEvent.KEYCODE_J)
        assertEquals("硬件按键翻页 is off: J does nothing", 0, reader.currentPage)
        // commit writes at once, so the next key press already sees hardware keys turned on.
        app.activity.getSharedPreferences("manga_reader", 0).edit().putBoolean("reader_hw_keys_enabled", true).commit()
        app.press(KeyEvent.KEYCODE_J)
        assertEquals(1, reader.currentPage)
        // Q has no mapping, so the page stays at 1 and a toast points to where keys are bound.
        app.press(KeyEvent.KEYCODE_Q)
        assertEquals(1, reader.currentPage)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("未绑定功能，可到 设置→按键自定义 添加"))
    }

    /** The colour the window shows near its bottom left corner (the screen's background). */
    private fun AppDriver.backgroundColor(): Int {
        idle()
        val window = activity.window.decorView
        // The whole decor view is drawn into an ARGB bitmap the size of the window.
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        // The sample is 4 pixels in from the left and bottom edges, away from the top of the
        // screen.
        return image.getPixel(4, window.height - 4)
    }

    /** The colours the window shows. */
    private fun AppDriver.colors(): Set<Int> {
        idle()
        val window = activity.window.decorView
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        // Samples every fourth pixel on both axes; a 1080 by 1920 window gives 270 × 480 = 129,600
        // samples, reduced to the set of distinct colours.
        return (0 until image.height step 4).flatMap { y -> (0 until image.width step 4).map { x -> image.getPixel(x, y) } }.toSet()
    }

    @Test
    fun aPresetThemeChosenOnTheThemePageColoursTheLibrary() {
        val app = AppDriver.start()
        // The library's colours under the current theme are taken before anything changes, for the
        // comparison at the end.
        val before = app.colors()
        app.openSettings("外观设置")
        // The 主题颜色 row scrolls sideways to the preset's card.
        val row = generateSequence(app.find("Blue")) { it.parent }.first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        // The row is scrolled to the index of TACHYOMI's ordinal so that its card is composed and
        // can be clicked.
        app.activity.runOnUiThread { row.config[SemanticsActions.ScrollToIndex].action!!.invoke(PaletteStyle.TACHYOMI.ordinal) }
        app.click("Tachiyomi")
        // app_theme holds the preset's ordinal; the default of -1 makes a missing key fail the
        // check.
        assertEquals(PaletteStyle.TACHYOMI.ordinal, app.activity.getSharedPreferences("manga_reader", 0).getInt("app_theme", -1))
        val tachiyomi = AppDriver.start()
        assertTrue("the library's colours follow the theme", tachiyomi.colors() != before)
    }

    @Test
    fun aCustomColourTakesEffectOnlyOnceItsSixHexDigitsAreIn() {
        val app = AppDriver.start()
        val prefs = app.activity.getSharedPreferences("manga_reader", 0)
        app.openSettings("外观设置")
        // Only four digits are typed into the field whose hint is 如 FF5722.
        app.type("如 FF5722", "FF57")
        app.click("应用")
        assertTrue(prefs.getBoolean("use_custom_color", false))
        // With four digits the flag is set but the stored colour is not FF5722.
        assertTrue("four digits leave the picked colour", prefs.getInt("custom_color", 0) != 0xFFFF5722.toInt())
        val again = AppDriver.start()
        again.openSettings("外观设置")
        again.type("如 FF5722", "FF5722")
        again.click("应用")
        // Six digits FF5722 are stored with an opaque alpha, as 0xFFFF5722.
        assertEquals(0xFFFF5722.toInt(), prefs.getInt("custom_color", 0))
    }

    @Test
    fun darkModeAndAmoledChosenOnTheThemePageShowInTheLibrary() {
        val light = AppDriver.start()
        light.openSettings("外观设置")
        light.click("亮色")
        val lightBackground = AppDriver.start().backgroundColor()
        // Light mode needs a red channel above 200 at the sampled pixel.
        assertTrue("light background: " + Integer.toHexString(lightBackground), Color.red(lightBackground) > 200)
        val app = AppDriver.start()
        app.openSettings("外观设置")
        app.click("暗色")
        val dark = AppDriver.start().backgroundColor()
        // Dark mode needs red below 60 but not pure black, so it differs from the AMOLED case that
        // follows.
        assertTrue("dark background: " + Integer.toHexString(dark), Color.red(dark) < 60 && dark != Color.BLACK)
        val again = AppDriver.start()
        again.openSettings("外观设置")
        again.toggle("AMOLED 纯黑")
        // With AMOLED 纯黑 on, the sampled background is exactly Color.BLACK.
        assertEquals(Color.BLACK, AppDriver.start().backgroundColor())
    }

    @Test
    fun thePagesRestoreDefaultsPutsTheDefaultReadingModeBack() {
        val app = AppDriver.start()
        storeBook("Reset Comic")
        val first = app.openBook("Reset Comic")
        app.openReaderSettings(first)
        // The book's reading mode is set to right to left in the reader's sheet before the
        // defaults are restored.
        app.click("单页式（从右到左）")
        val settings = AppDriver.start()
        settings.openSettings("阅读设置")
        settings.click("恢复默认设置")
        settings.waitFor("将清除所有阅读设置")
        settings.clickLast("恢复默认设置")
        val again = AppDriver.start()
        // After 恢复默认设置, the same book opens left to right again, so the reset also clears the mode
        // kept for the book.
        assertFalse("back to the default reading mode", (again.openBook("Reset Comic") as PagerReaderView).isRtl)
    }

    @Test
    fun theReadersModeChooserSwitchesTheBookAtOnce() {
        val app = AppDriver.start()
        storeBook("Chooser Comic")
        val view = app.openBook("Chooser Comic")
        app.activity.runOnUiThread { (view as ReaderViewDelegate).onToggleUi!!.invoke() }
        app.click("阅读模式")
        app.click("单页式（从右到左）")
        val until = System.currentTimeMillis() + 10000
        // The mode switch may take some frames, so the main thread is idled for up to 10 s until
        // the pager turns RTL.
        while (!(view as PagerReaderView).isRtl && System.currentTimeMillis() < until) idle()
        assertTrue("the shown book turns right to left", view.isRtl)
        // Every preference whose key starts with read_mode_ is collected; exactly one, holding
        // RTL's ordinal, must exist.
        val stored = app.activity.getSharedPreferences("manga_reader", 0).all.filterKeys { it.startsWith("read_mode_") }.values
        assertEquals("kept for the book", listOf<Any?>(ReaderState.RTL.ordinal), stored.toList())
    }

    @Test
    fun aLongPressSavesThePageOnlyWithLongPressSaveOn() {
        val app = AppDriver.start()
        storeBook("Press Comic")
        val pager = app.openBook("Press Comic") as PagerReaderView
        app.activity.runOnUiThread { pager.onPageLongPress!!.invoke(0) }
        idle()
        // With long_press_save off, a long press shows no toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        app.activity.getSharedPreferences("manga_reader", 0).edit().putBoolean("long_press_save", true).commit()
        app.activity.runOnUiThread { pager.onPageLongPress!!.invoke(0) }
        val until = System.currentTimeMillis() + 10000
        // The save may finish later, so this waits up to 10 s for a toast before checking its
        // text.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) idle()
        assertEquals("已保存到相册 Pictures/漫读", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theReadingModeChosenInTheReaderSettingsShowsTheNextTimeABookOpens() {
        val app = AppDriver.start()
        storeBook("Mode Comic")
        val first = app.openBook("Mode Comic")
        // A new book opens left to right by default.
        assertFalse((first as PagerReaderView).isRtl)
        app.openReaderSettings(first)
        // The sheet's 阅读模式 is kept for the book.
        app.click("单页式（从右到左）")
        val again = AppDriver.start().openBook("Mode Comic")
        assertTrue("the book opens right to left", (again as PagerReaderView).isRtl)
    }

    @Test
    fun eInkModeTurnedOnInTheReaderSettingsOpensItsOptionsAndReachesTheReader() {
        val app = AppDriver.start()
        app.openSettings("阅读设置")
        // The e-ink options stay hidden until 墨水屏模式 is on.
        assertFalse(app.shows("翻页闪烁"))
        app.toggleAfter("墨水屏模式")
        app.waitFor("翻页闪烁")
        app.click("3秒")
        // The choice shows in the Settings flag and in a freshly loaded ReaderConfig, where 3秒 is
        // 3000 ms.
        assertTrue(com.sydedex.elroro.Settings.isEinkMode)
        val config = com.dorvatix.data.ReaderConfig.load(app.activity)
        assertTrue(config.isEinkMode)
        assertEquals(3000L, config.einkUiHideDelay)
    }

    @Test
    fun pageSplitSensitivityWaitsForPageSplitToBeOn() {
        val app = AppDriver.start()
        app.openSettings("阅读设置")
        app.click("严格（高>宽6.5倍）")
        // With 条漫分割 off, the chip leaves the stored sensitivity at 0.
        assertEquals("条漫分割 is off: the chip does nothing", 0, com.dorvatix.data.ReaderConfig.load(app.activity).tallSplitSensitivity)
        app.toggleAfter("条漫分割")
        app.click("严格（高>宽6.5倍）")
        val config = com.dorvatix.data.ReaderConfig.load(app.activity)
        assertTrue(config.tallSplitEnabled)
        // Once splitting is on, the 严格 chip stores sensitivity 2.
        assertEquals(2, config.tallSplitSensitivity)
    }

    @Test
    fun homeContinueReadingTurnedOffTakesItsButtonFromTheLibrary() {
        val app = AppDriver.start()
        storeBook("Home Comic")
        app.waitFor("继续阅读")
        app.openSettings("阅读设置")
        app.toggleAfter("首页「继续阅读」")
        // The preference defaults to true, so false here means the switch wrote it.
        assertFalse(app.activity.getSharedPreferences("manga_reader", 0).getBoolean("home_continue_read", true))
        val again = AppDriver.start()
        // Waiting for the book's title first means the library has loaded before the button's
        // absence is checked.
        again.waitFor("Home Comic")
        assertFalse(again.shows("继续阅读"))
    }
}
