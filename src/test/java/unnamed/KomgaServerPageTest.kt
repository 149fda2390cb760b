package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.dorvatix.native_.ReaderViewDelegate
import java.io.File
import java.nio.file.Files
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import standin.komga.KomgaStandIn

/**
 * The Komga 服务器管理 page against the Komga stand-in (stubs/standin/komga), from the program's
 * start: adding a server through the form (a wrong password fails the form's connection test with
 * the code's message), browsing its libraries and series to a series' volumes, testing and deleting
 * it from the list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KomgaServerPageTest {
    private lateinit var root: File
    private lateinit var komga: KomgaStandIn

    @Before
    fun startKomga() {
        root = Files.createTempDirectory("komga").toFile()
        KomgaRulesTest.cbz(File(root, "Comics/Hero/Hero 01.cbz"), 3)
        KomgaRulesTest.cbz(File(root, "Comics/Hero/Hero 02.cbz"), 2)
        KomgaRulesTest.cbz(File(root, "Manga/Moon/Moon 01.cbz"), 1)
        komga = KomgaStandIn(root, "reader", "secret")
    }

    @After
    fun stopKomga() {
        // The library's database is the process's one: the servers' books leave it with the test.
        val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
        for (server in KomgaConnectionStore(RuntimeEnvironment.getApplication()).loadConnections()) {
            thread { runBlocking { dao.deleteKomgaBooks((server as KomgaConnection).id) } }.join()
        }
        komga.close()
        root.deleteRecursively()
    }

    /** The settings row Komga 服务器管理, from the library. */
    private fun openKomgaPage(): AppDriver =
        AppDriver.start().click("设置").click("Komga 服务器管理").waitFor("还没有 Komga 服务器，点击右上角 + 添加")

    /** Fills the form of a new server named Home, a user and [password] given. */
    private fun fillForm(app: AppDriver, password: String) {
        app.click("添加服务器").waitFor("服务器地址")
        app.type("服务器地址", "komga.local").waitFor("地址需以 http:// 或 https:// 开头")
        app.type("服务器地址", komga.url)
        app.type("名称（可选）", "Home")
        app.click("用户名密码")
        app.type("用户名", "reader")
        app.type("密码", password)
    }

    /** The Komga page once a server (Home, the right password) is saved and its books scanned, and the server's id. */
    private fun savedAndScanned(): Pair<AppDriver, String> {
        val app = openKomgaPage()
        fillForm(app, "secret")
        app.click("保存").waitFor("删除")
        val id = (KomgaConnectionStore(RuntimeEnvironment.getApplication()).loadConnections().single() as KomgaConnection).id
        waitUntil("the scan did not import the server's books") { paths(id).size == 3 }
        waitUntil("the scan did not end") { ShadowLog.getLogsForTag("KomgaScanner").any { it.msg.startsWith("done") } }
        return app to id
    }

    /** Back from the Komga page through the settings to the library. */
    private fun backToLibrary(app: AppDriver): AppDriver = app.back().waitFor("Komga 服务器管理").back()

    /** The reader view on screen, once it is there. */
    private fun reader(app: AppDriver): ReaderViewDelegate {
        fun find(v: View): ReaderViewDelegate? = (v as? ReaderViewDelegate)?.takeIf { v.isAttachedToWindow }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val until = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < until) {
            find(app.activity.window.decorView)?.takeIf { it.onToggleUi != null }?.let { return it }
            idle()
        }
        throw AssertionError("no reader view: " + app.texts())
    }

    /** The server's book paths in the library, read off the main thread (as the app reads them). */
    private fun paths(serverId: String): List<String> {
        val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
        var paths = emptyList<String>()
        thread { paths = runBlocking { dao.getKomgaBookPathsForServer(serverId) } }.join()
        return paths
    }

    private fun waitUntil(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > until) throw AssertionError(what)
            idle()
        }
    }

    @Test
    fun addsAServerThroughTheFormAfterAFailedTest() {
        val app = openKomgaPage()
        fillForm(app, "wrong")
        app.click("测试连接").waitFor("认证失败")
        app.type("密码", "secret")
        app.click("测试连接").waitFor("OK")
        app.click("保存").waitFor("删除")
        assertEquals("已保存，开始扫描入库", ShadowToast.getTextOfLatestToast())
        val saved = KomgaConnectionStore(RuntimeEnvironment.getApplication()).loadConnections().single() as KomgaConnection
        assertEquals(listOf(komga.url, "Home", KomgaAuthType.BASIC, "reader", "secret"),
            listOf(saved.baseUrl, saved.name, saved.authType, saved.username, saved.password))
        waitUntil("the saved server was not scanned into the library") { paths(saved.id).size == 3 }
    }

    @Test
    fun readsAScannedVolumeAndItsProgressReachesTheServer() {
        val app = openKomgaPage()
        fillForm(app, "secret")
        app.click("保存").waitFor("删除")
        // Every library's series came in: Hero (2 volumes, library Comics, one entry that opens
        // the series) and Moon (library Manga).
        val library = backToLibrary(app).waitFor("Moon 01").waitFor("2 本")
        library.activity.getSharedPreferences("manga_reader", 0).edit().putBoolean("reader_volume_keys", true).commit()
        library.click("Hero").waitFor("Hero 02").click("Hero 01")
        val view = reader(library)
        waitUntil("the first page was not decoded") { view.isCurrentPageReady() }
        for (turn in 1..2) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                library.activity.runOnUiThread { library.activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_VOLUME_DOWN)) }
            }
            idle()
        }
        waitUntil("the last page was not decoded") { view.isCurrentPageReady() }
        library.activity.runOnUiThread { view.onToggleUi!!.invoke() }
        library.waitFor("3 / 3")
        library.back()
        waitUntil("no progress reached the server: " + komga.progress) { komga.progress.isNotEmpty() }
        assertEquals(listOf(KomgaStandIn.Progress(3, true)), komga.progress.values.toList())
    }

    @Test
    fun listsLibrariesAndSeriesAndOpensASeriesVolumes() {
        val app = savedAndScanned().first
        app.click("Home").waitFor("Manga").click("Comics").waitFor("Hero").click("Hero")
        app.waitFor("共 2 卷 · 正序").waitFor("Hero 02").waitFor("Hero 01")
    }

    @Test
    fun testsAndDeletesAServerFromTheList() {
        val (app, id) = savedAndScanned()
        app.click("测试连接").waitFor("连接正常")
        app.click("删除").waitFor("删除 Home？将同时清除其缓存数据与书架中的 Komga 书")
        // The prompt's 删除 is the last one shown (the card's own stays under the dialog).
        val confirm = generateSequence(app.all().last { "删除" in app.said(it) }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { confirm.config[SemanticsActions.OnClick].action!!.invoke() }
        app.waitFor("还没有 Komga 服务器，点击右上角 + 添加")
        waitUntil("the server's books stayed in the library") { paths(id).isEmpty() }
        assertEquals(emptyList<Any>(), KomgaConnectionStore(RuntimeEnvironment.getApplication()).loadConnections())
    }
}
