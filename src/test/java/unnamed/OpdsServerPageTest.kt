package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.PagerReaderView
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs

/**
 * The OPDS 服务器管理 page from the program's start, against the OPDS stand-in
 * (stubs/opds/opds_server.py) serving a folder the test makes: a "Manga" folder of three books
 * (two to a page) and a book at the top.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpdsServerPageTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val servers = ArrayList<Process>()

    @Before
    fun books() {
        val manga = folder.newFolder("catalogue", "Manga")
        for (name in listOf("Alpha", "Beta", "Gamma")) book(File(manga, "$name.cbz"), 2)
        book(File(manga.parentFile, "Solo.cbz"), 3)
    }

    @After
    fun stop() = servers.forEach { it.destroy() }

    private fun book(file: File, pages: Int) = ZipOutputStream(file.outputStream()).use { out ->
        for (i in 0 until pages) {
            out.putNextEntry(ZipEntry("p$i.png"))
            ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", out)
            out.closeEntry()
        }
    }

    /** Starts the stand-in on a free loopback port; the feed's address. */
    private fun serve(vararg args: String): String {
        val process = ProcessBuilder(listOf("python3", "stubs/opds/opds_server.py", File(folder.root, "catalogue").path, "--page-size", "2") + args)
            .redirectErrorStream(true).start()
        servers.add(process)
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ").toInt()
        return "http://127.0.0.1:$port/opds"
    }

    /** The program from its start, on the page the settings row OPDS 服务器管理 opens. */
    private fun page(): AppDriver {
        val driver = AppDriver.start()
        (driver.activity as ComponentActivity).setContent { OpdsServerScreen {} }
        return driver.waitFor("OPDS 服务器管理")
    }

    /** Adds a server through the page's "+" and opens its catalogue. */
    private fun added(url: String, user: String = "", password: String = ""): AppDriver {
        val driver = page().click("添加").waitFor("添加 OPDS 服务器")
            .type("服务器地址", url).type("名称", "Stand-in")
        if (user.isNotEmpty()) driver.type("用户名", user).type("密码", password)
        return driver.click("保存").waitFor("Stand-in")
    }

    @Test
    fun addsAServerAndAnUnreachableOneShowsTheConnectionError() {
        val driver = page().click("添加").waitFor("添加 OPDS 服务器").type("服务器地址", "http://127.0.0.1:9/opds")
        driver.click("测试连接")
        driver.waitFor("Failed to connect")
        driver.type("服务器地址", serve()).type("名称", "Stand-in").click("保存").waitFor("Stand-in")
        assertFalse(driver.shows("还没有 OPDS 服务器"))
        assertEquals(listOf("Stand-in"), OpdsConnectionStore(RuntimeEnvironment.getApplication()).loadConnections().map { it.name })
    }

    @Test
    fun opensTheRootCatalogue() {
        val driver = added(serve()).click("打开")
        driver.waitFor("Manga").waitFor("Solo")
    }

    @Test
    fun followsANavigationEntryAndTheNextPage() {
        val driver = added(serve()).click("打开").click("Manga").waitFor("Alpha")
        assertTrue(driver.shows("Beta"))
        assertFalse(driver.shows("Gamma"))
        driver.click("下一页").waitFor("Gamma")
        assertFalse(driver.shows("Alpha"))
    }

    @Test
    fun searchesWhereTheFeedOffersIt() {
        val driver = added(serve()).click("打开").waitFor("Solo").click("search")
        driver.type("搜索", "gam").click("go").waitFor("Gamma")
        assertFalse(driver.shows("Solo"))
    }

    @Test
    fun downloadsABookIntoTheLibraryAndReadsIt() {
        val app = RuntimeEnvironment.getApplication()
        ShadowStatFs.registerStats(File(app.cacheDir, "opds"), 100000, 100000, 100000)
        val driver = added(serve()).click("打开").click("Solo")
        val pager = waitFor { find(driver.activity.window.decorView)?.takeIf { it.pageList.size == 3 } }
        assertNotNull(pager)
        assertEquals("Solo", soloInLibrary()?.title)
    }

    @Test
    fun aDownloadThatCannotBeStoredShowsWhy() {
        // Robolectric's storage reports no free space until a test gives it some.
        val driver = added(serve()).click("打开").click("Solo").waitFor("打开失败").waitFor("存储空间不足")
        driver.click("确定")
        assertFalse(driver.shows("存储空间不足"))
        assertNull(soloInLibrary())
    }

    @Test
    fun deletesTheServer() {
        val driver = added(serve()).click("删除").waitFor("将同时清除其缓存数据与书架中的 OPDS 书")
        clickInDialog(driver, "删除").waitFor("还没有 OPDS 服务器")
        assertEquals(emptyList<OpdsConnection>(), OpdsConnectionStore(RuntimeEnvironment.getApplication()).loadConnections())
    }

    @Test
    fun aWrongPasswordShowsTheAuthenticationFailure() {
        added(serve("--user", "reader", "--password", "secret"), "reader", "wrong").click("打开").waitFor("认证失败")
    }

    /** The library's record of the stand-in's Solo.cbz, downloaded from this test's server. */
    private fun soloInLibrary() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val server = OpdsConnectionStore(app).loadConnections().single().id
        MangaDatabase.getDatabase(app).mangaDao().getBookByPath("opds:$server:urn:standin:Solo.cbz")
    }

    /** Clicks the last node showing [text]: the dialog's, over the page's own. */
    private fun clickInDialog(driver: AppDriver, text: String): AppDriver = driver.apply {
        val node = all().last { text in said(it) }
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    private fun <T : Any> waitFor(get: () -> T?): T? {
        val until = System.currentTimeMillis() + 10000
        var v = get()
        while (v == null && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            v = get()
        }
        return v
    }

    private fun find(v: View): PagerReaderView? =
        v as? PagerReaderView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
}
