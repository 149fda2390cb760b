package unnamed

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.dorvatix.data.MangaDatabase
import com.sydedex.elroro.coil.CoverPath
import com.sydedex.elroro.webdav.WebDavRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.komga.KomgaStandIn

/**
 * From the program's start: the imported books' covers in the grid, the list and 漫画详情,
 * a picked cover at once; the grid card's title and pages read apart; the library's top bar and the
 * shelf manager whole at 400dp and 320dp; 外观设置 still open after a theme change recreates the
 * activity. Each step draws its window to target/covers-and-library-bars-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class CoversAndLibraryBarsTest {
    private val context get() = RuntimeEnvironment.getApplication()

    /** The process keeps one database across tests: the folders and books these tests bring in go again. */
    @org.junit.After
    fun emptyLibrary() = runBlocking {
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        dao.getAllFoldersList().forEach { dao.deleteFolder(it) }
        dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id })
    }

    /** Draws the topmost window of [app] to target/covers-and-library-bars-[name].png. */
    private fun shot(app: AppDriver, name: String): Bitmap {
        repeat(15) { app.shows("\u0000"); Thread.sleep(40) }
        val window = topWindow(app)
        val image = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(image))
        FileOutputStream(File("target/covers-and-library-bars-$name.png")).use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return image
    }

    /** The root view of [app]'s topmost window: a sheet's or dialog's over the activity's own. */
    private fun topWindow(app: AppDriver): View {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        val ofActivity = { v: View ->
            val window = runCatching { v.javaClass.getDeclaredField("mWindow").apply { isAccessible = true }.get(v) as android.view.Window }.getOrNull()
            generateSequence(window?.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === app.activity }
        }
        return views.filterIsInstance<View>().last { it.isAttachedToWindow && it.width > 0 && ofActivity(it) }
    }

    /** How many pixels of [image] are [rgb] (within a small distance: the covers are scaled). */
    private fun count(image: Bitmap, rgb: Int): Int {
        var n = 0
        for (y in 0 until image.height step 2) for (x in 0 until image.width step 2) {
            val p = image.getPixel(x, y)
            if (Math.abs((p shr 16 and 255) - (rgb shr 16 and 255)) + Math.abs((p shr 8 and 255) - (rgb shr 8 and 255)) + Math.abs((p and 255) - (rgb and 255)) < 30) n++
        }
        return n
    }

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) idle()
        assertTrue(what, done())
    }

    /** 设置 -> 本地漫画管理 -> 导入文件夹 of a picture folder (Cats, blue pages), a .cbz (Vol 1, red), a .zip and a PDF; back on the library. */
    private fun importLibrary(): AppDriver {
        val tree = FolderDocuments.register(ComicFixtures.library(File(context.cacheDir, "covers-" + System.nanoTime())))
        val app = AppDriver.start()
        app.click("设置").click("本地漫画管理").click("导入文件夹")
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(tree))
        app.waitFor("添加 .nomedia 文件", 30000)
        app.back().back().back().waitFor("Cats")
        return app
    }

    /** Waits until the window shows at least 200 sampled pixels of [rgb]. */
    private fun coverShows(app: AppDriver, name: String, rgb: Int) {
        val end = System.currentTimeMillis() + 20000
        while (count(shot(app, name), rgb) < 200 && System.currentTimeMillis() < end) idle()
        assertTrue("no cover of colour %06X in target/covers-and-library-bars-$name.png".format(rgb), count(shot(app, name), rgb) >= 200)
    }

    @Test
    fun theImportedBooksShowTheirFirstPagesAsCoversAndAPickedCoverAtOnce() {
        val app = importLibrary()
        // Cats' first page is 0x3366CC, Vol 1's 0xCC3333 (ComicFixtures).
        coverShows(app, "grid", 0x3366CC)
        coverShows(app, "grid", 0xCC3333)
        // The card's title and its pages read stand apart: the title ends above the pages' line.
        val title = app.find("Cats").boundsInRoot
        val pages = app.all().first { "0/3" in app.said(it) }.boundsInRoot
        assertTrue("title $title over pages $pages", title.bottom <= pages.center.y)
        app.click("布局").click("列表")
        // The system back key closes the display sheet (its own window).
        val sheet = topWindow(app)
        app.activity.runOnUiThread {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) sheet.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        until("the display sheet stays") { !app.shows("布局模式") }
        coverShows(app, "list", 0x3366CC)
        app.longClick("Cats").click("漫画详情").waitFor("设置封面")
        coverShows(app, "detail", 0x3366CC)
        // 设置封面 -> 从文件选择: the picked picture (green) is the cover in the sheet at once.
        app.click("设置封面").click("从文件选择")
        val picked = File(context.cacheDir, "green.png").apply {
            val img = BufferedImage(8, 12, BufferedImage.TYPE_INT_RGB)
            for (x in 0 until 8) for (y in 0 until 12) img.setRGB(x, y, 0x22AA44)
            ImageIO.write(img, "png", this)
        }
        val request = shadowOf(app.activity).nextStartedActivityForResult
        shadowOf(app.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        coverShows(app, "custom-cover", 0x22AA44)
    }

    /** The library's top bar and the shelf manager at this width: the search box's text and the manager's title on one line. */
    private fun barsWhole(width: String) {
        val app = AppDriver.start()
        val search = app.find("搜索书名、标签…").boundsInRoot
        val line = 40 * app.activity.resources.displayMetrics.density
        assertTrue("search box text squeezed: $search", search.height < line && search.right <= app.activity.window.decorView.width)
        shot(app, "topbar-$width")
        val unlabeled = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } && n.boundsInRoot.top < 100 * app.activity.resources.displayMetrics.density
        }
        app.activity.runOnUiThread { unlabeled.minBy { it.boundsInRoot.left }.config[SemanticsActions.OnClick].action!!.invoke() }
        val title = app.find("书架与标签设置").boundsInRoot
        assertTrue("manager title squeezed: $title", title.height < line)
        app.find("新建书架")
        shot(app, "shelf-manager-$width")
    }

    @Test
    fun theTopBarAndTheShelfManagerDrawWholeAt400dp() = barsWhole("400dp")

    @Test
    @Config(qualifiers = "w320dp-h640dp")
    fun theTopBarAndTheShelfManagerDrawWholeAt320dp() = barsWhole("320dp")

    @Test
    fun aThemeChangeOn外观设置LeavesTheUserOn外观设置() {
        val app = AppDriver.start()
        app.click("设置").click("外观设置").waitFor("Green")
        var recreated: Activity? = null
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { recreated = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        app.click("Green")
        until("no new activity") { recreated != null && recreated !== app.activity }
        val page = { root(recreated!!.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty().flatMap { texts(it) } }
        until("not on 外观设置 after the theme change: " + page()) { "Green" in page() && "本地漫画管理" !in page() }
        assertEquals(PaletteStyle.GREEN.ordinal, recreated!!.getSharedPreferences("manga_reader", 0).getInt("app_theme", -1))
    }

    @Test
    fun aKomgaSeriesVolumesShowTheirCovers() {
        val root = File(context.cacheDir, "komga-" + System.nanoTime())
        ComicFixtures.zip(File(root, "Comics/Hero/Hero 01.cbz"), 2)
        ComicFixtures.zip(File(root, "Comics/Hero/Hero 02.cbz"), 1)
        KomgaStandIn(root, "reader", "secret").use { komga ->
            val app = AppDriver.start().click("设置").click("Komga 服务器管理").click("添加服务器")
            app.type("服务器地址", komga.url)
            app.click("用户名密码")
            app.type("用户名", "reader")
            app.type("密码", "secret")
            app.click("保存").waitFor("删除")
            val dao = MangaDatabase.getDatabase(context).mangaDao()
            until("the scan brought no volumes") { runBlocking { dao.getAllBooksAnyHidden() }.count { it.source == "komga" } == 2 }
            app.back().waitFor("Komga 服务器管理").back()
            // The series' volumes (the stand-in's thumbnail of each is its first page, 0xCC3333).
            app.click("Hero").waitFor("共 2 卷 · 正序")
            coverShows(app, "komga-volumes", 0xCC3333)
        }
    }

    /**
     * The app's image loader takes each cover path as the library stores it: a picture's path, a
     * zip member, "custom:" (a picked cover), "cv:" (a local book's first page), "z:" (a book inside
     * an archive) and a remote "cv:webdav:" cover once kept; a missing picture fails with the
     * fetcher's own message.
     */
    @Test
    fun eachStoredCoverPathReachesTheFetcherThatReadsIt() {
        AppHolder.context = context
        val loader = SingletonImageLoader.get(context)
        val load = { path: String -> runBlocking { loader.execute(ImageRequest.Builder(context).data(CoverPath(path)).build()) } }
        val dir = ComicFixtures.folder(File(context.cacheDir, "paths-" + System.nanoTime()), 2)
        val cbz = ComicFixtures.zip(File(dir, "book.cbz"), 2)
        val repository = BookRepository(context)
        File(repository.coverDirectory(), "custom_test.png").writeBytes(ComicFixtures.image("png", 0x22AA44))
        repository.writeCachedCover("cv:webdav:9:comics/a.cbz", ComicFixtures.image("png", 0x22AA44))
        for (path in listOf(dir.path + "/001.png", cbz.path + "!/p01.jpg", "custom:custom_test.png", "cv:" + dir.path, "z:" + cbz.path + "//", "cv:webdav:9:comics/a.cbz")) {
            val result = load(path)
            assertTrue("$path: " + (result as? ErrorResult)?.throwable, result is SuccessResult)
        }
        val missing = load(dir.path + "/none.png") as ErrorResult
        assertEquals("Cover missing: " + dir.path + "/none.png", missing.throwable.message)
    }

    @Test
    fun aWebDavSourcesBooksShowTheirCoversInTheLibrary() {
        TestKeyStore.install()
        // The .cbz's cover is read natively: this test's class loader needs its own archive_stream.
        ArchiveStreamLibrary.loaded
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        WebDavShare().use { share ->
            share.files["comics/Purple.cbz"] = ComicFixtures.image("png", 0x8844CC).let { page ->
                java.io.ByteArrayOutputStream().also { out ->
                    java.util.zip.ZipOutputStream(out).use { zip -> zip.putNextEntry(java.util.zip.ZipEntry("p1.png")); zip.write(page) }
                }.toByteArray()
            }
            try {
                val app = AppDriver.start().click("设置").click("WebDAV 服务器管理").click("添加服务器（向导）").waitFor("1/2 地址与账号")
                    .type("服务器地址 *", share.url).type("用户名", "reader").type("密码", "secret").click("连接并浏览目录")
                    .click("📁 comics").waitFor("当前目录：/comics").click("选定此目录，保存书源").waitFor("● 正常")
                app.back().back().waitFor("Purple")
                coverShows(app, "webdav-books", 0x8844CC)
            } finally {
                runBlocking {
                    WebDavRepository.sourcesFlow().first().forEach { dao.deleteWebDavBooks(it.id); WebDavRepository.delete(it) }
                }
            }
        }
    }
}
