package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.native_.PagerReaderView
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import com.dorvatix.AppDriver
import com.dorvatix.data.MangaDatabase
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sydedex.elroro.webdav.WebDavRepository
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * A WebDAV share served by the test on 127.0.0.1 (files in memory, Basic auth reader/secret,
 * PROPFIND, GET with ranges, PUT, DELETE, MKCOL), at the address its own dialog takes.
 */
class WebDavShare : AutoCloseable {
    val files = ConcurrentHashMap<String, ByteArray>()

    /** How long the share waits before it answers a request. */
    @Volatile var answerDelayMs = 0L

    /** When [files] last changed, as the share's folders tell it. */
    var lastChange: java.time.Instant = java.time.Instant.now()

    /** Adds or replaces the file at [path]. */
    fun put(path: String, data: ByteArray) {
        files[path] = data
        lastChange = java.time.Instant.now().plusSeconds(60)
    }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { serve(it) }
        start()
    }
    val url = "http://127.0.0.1:${server.address.port}/dav"

    override fun close() = server.stop(0)

    private fun serve(ex: HttpExchange) {
        Thread.sleep(answerDelayMs)
        val path = URLDecoder.decode(ex.requestURI.rawPath, "UTF-8").removePrefix("/dav").trim('/')
        val body = ex.requestBody.readBytes()
        if (ex.requestHeaders.getFirst("Authorization") != "Basic cmVhZGVyOnNlY3JldA==") return reply(ex, 401, ByteArray(0))
        when (ex.requestMethod) {
            "PROPFIND" -> {
                if (path.isNotEmpty() && files.keys.none { it.startsWith("$path/") } && !files.containsKey(path)) return reply(ex, 404, ByteArray(0))
                val children = files.keys.filter { it.substringBeforeLast('/', "") == path }
                val dirs = files.keys.mapNotNull { k ->
                    generateSequence(k.substringBeforeLast('/', "")) { it.substringBeforeLast('/', "").takeIf { p -> p.isNotEmpty() } }
                        .firstOrNull { it.substringBeforeLast('/', "") == path && it != path && it.isNotEmpty() }
                }.toSet()
                // A folder's time is the share's last change, so a changed folder is listed again.
                val changed = java.time.format.DateTimeFormatter.RFC_1123_DATE_TIME.format(java.time.ZonedDateTime.ofInstant(lastChange, java.time.ZoneOffset.UTC))
                fun entry(href: String, dir: Boolean, size: Int) =
                    "<D:response><D:href>/dav/${href.replace(" ", "%20")}</D:href><D:propstat><D:prop>" +
                        (if (dir) "<D:resourcetype><D:collection/></D:resourcetype>" else "<D:resourcetype/><D:getcontentlength>$size</D:getcontentlength>") +
                        "<D:getlastmodified>${if (dir) changed else "Sun, 06 Nov 1994 08:49:37 GMT"}</D:getlastmodified></D:prop><D:status>HTTP/1.1 200 OK</D:status></D:propstat></D:response>"
                val self = if (path.isEmpty()) "" else "$path/"
                val xml = "<?xml version=\"1.0\"?><D:multistatus xmlns:D=\"DAV:\">" + entry(self, true, 0) +
                    children.joinToString("") { entry(it, false, files[it]!!.size) } +
                    dirs.joinToString("") { entry("$it/", true, 0) } + "</D:multistatus>"
                reply(ex, 207, xml.toByteArray())
            }
            "GET" -> {
                val data = files[path] ?: return reply(ex, 404, ByteArray(0))
                val range = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.split('-')
                if (range == null) return reply(ex, 200, data)
                // "bytes=-N" asks for the last N bytes.
                val start = if (range[0].isEmpty()) maxOf(0, data.size - range[1].toInt()) else range[0].toInt()
                val end = if (range[0].isEmpty() || range[1].isEmpty()) data.size - 1 else minOf(range[1].toInt(), data.size - 1)
                ex.responseHeaders.add("Content-Range", "bytes $start-$end/${data.size}")
                reply(ex, 206, data.copyOfRange(start, end + 1))
            }
            "PUT" -> { files[path] = body; reply(ex, 201, ByteArray(0)) }
            "DELETE" -> reply(ex, if (files.remove(path) != null) 204 else 404, ByteArray(0))
            "MKCOL" -> { files["$path/.keep"] = ByteArray(0); reply(ex, 201, ByteArray(0)) }
            else -> reply(ex, 405, ByteArray(0))
        }
    }

    private fun reply(ex: HttpExchange, status: Int, data: ByteArray) {
        ex.sendResponseHeaders(status, if (data.isEmpty()) -1 else data.size.toLong())
        if (data.isNotEmpty()) ex.responseBody.use { it.write(data) } else ex.close()
    }

    companion object {
        /** A .cbz of [pages] one-pixel PNG pages. */
        fun cbz(pages: Int): ByteArray = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                repeat(pages) { i ->
                    zip.putNextEntry(ZipEntry("p$i.png"))
                    zip.write(PNG)
                    zip.closeEntry()
                }
            }
        }.toByteArray()

        private val PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
        )
    }
}

/**
 * The Android key store that the sources' password stores keep their key in, which the JVM under
 * Robolectric lacks: AES keys in memory, by alias.
 */
object TestKeyStore {
    private val keys = ConcurrentHashMap<String, Key>()

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date? = null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = alias in keys.keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys.keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) { alias = (params as KeyGenParameterSpec).keystoreAlias }
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(32).also { SecureRandom().nextBytes(it) }, "AES").also { keys[alias] = it }
    }

    fun install() {
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "keys in memory for tests") {
            init {
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }
}

/** The WebDAV 服务器管理 page (SettingsRowPage 18) from the program's start, on a [WebDavShare]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebDavPageTest {
    init {
        TestKeyStore.install()
    }

    private val share = WebDavShare().apply {
        files["comics/Alpha.cbz"] = WebDavShare.cbz(2)
        files["comics/Beta.cbz"] = WebDavShare.cbz(3)
        files["notes.txt"] = "hi".toByteArray()
    }

    /**
     * The app's database, settings and download queue outlive a test under Robolectric: each test
     * starts and ends without WebDAV sources, books or downloads.
     */
    @Before
    fun clean() = runBlocking {
        val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
        WebDavRepository.sourcesFlow().first().forEach {
            dao.deleteWebDavBooks(it.id)
            WebDavRepository.delete(it)
        }
        com.sydedex.elroro.Settings.smbDownloadDirTreeUri.value = null
        com.sydedex.elroro.Settings.smbDownloadDirPath.value = null
        BookEventBus.tasks.value = emptyList()
        com.sydedex.elroro.Settings.browseListMode.value = false
    }

    @After
    fun stop() {
        share.close()
        clean()
        runBlocking {
            val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
            dao.getAllBooksAnyHidden().filter { it.source == "webdav" }.forEach { dao.deleteBookByPath(it.filePath) }
        }
    }

    /** The program from its start: 设置, then the row WebDAV 服务器管理 (SettingsRowPage 18). */
    private fun page(): AppDriver = AppDriver.start().click("设置").click("WebDAV 服务器管理").waitFor("WebDAV 服务器")

    /** Fills the new source's form with [password] and connects. */
    private fun connect(password: String): AppDriver = page().click("添加服务器（向导）").waitFor("1/2 地址与账号")
        .type("名称（可选）", "NAS").type("服务器地址 *", share.url).type("用户名", "reader").type("密码", password)
        .click("连接并浏览目录")

    private fun waitForToast(text: String) {
        val until = System.currentTimeMillis() + 10000
        while (ShadowToast.getTextOfLatestToast()?.contains(text) != true) {
            if (System.currentTimeMillis() > until) throw AssertionError("no toast \"$text\"; last: " + ShadowToast.getTextOfLatestToast())
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun addsAServerWithAFolderAndSyncsItsBooksIntoTheLibrary() {
        val driver = added().waitFor("NAS")
        val source = runBlocking { WebDavRepository.sourcesFlow().first() }.single()
        assertEquals("comics", source.pathPrefix)
        assertEquals(setOf("Alpha", "Beta"), webDavBooks().map { it.title }.toSet())
        // Back to the library, which lists them.
        driver.back().back().waitFor("Alpha").waitFor("Beta")
    }

    /** Adds the share's "comics" folder as the source NAS through the page's editor; the page with its card. */
    private fun added(): AppDriver = connect("secret").waitFor("📁 comics").click("📁 comics").waitFor("当前目录：/comics")
        .click("选定此目录，保存书源").waitFor("● 正常")

    /** 编辑 and 连接并浏览目录 list the share's folders from its root again, where a tapped folder opens. */
    @Test
    fun editingTheSourceBrowsesItsFoldersFromTheRoot() {
        val driver = added().click("编辑").waitFor("1/2 地址与账号").click("连接并浏览目录").waitFor("📁 comics").click("📁 comics")
        driver.waitFor("当前目录：/comics")
        assertFalse(driver.shows("comics/comics"))
    }

    private fun webDavBooks() = runBlocking {
        MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao().getAllBooksList()
    }.filter { it.source == "webdav" }

    /** The browser's grid (BrowseEntryItem kind 2): cells side by side, each with its type under its name. */
    @Test
    fun browsesTheSourceAndOpensABookInTheReader() {
        val driver = added().click("浏览").waitFor("Alpha.cbz")
        assertTrue(driver.find("Beta.cbz").boundsInRoot.top == driver.find("Alpha.cbz").boundsInRoot.top)
        assertTrue(driver.texts().count { it == "CBZ" } == 2)
        driver.click("Alpha.cbz")
        val pager = waitFor { find(driver.activity.window.decorView)?.takeIf { it.pageList.size == 2 } }
        assertNotNull(pager)
    }

    /** Back from a book closes the reader over the browser, which still shows the folder the book was opened from. */
    @Test
    fun backFromEachBookReturnsToItsFolderInTheBrowser() {
        share.files["comics/Series/Gamma.cbz"] = WebDavShare.cbz(1)
        share.files["comics/Series/Delta.cbz"] = WebDavShare.cbz(2)
        val driver = added().click("浏览").waitFor("Series").click("Series")
        for ((book, pages) in listOf("Gamma.cbz" to 1, "Delta.cbz" to 2)) readsAndGoesBack(driver, book, pages)
        driver.waitFor("Gamma.cbz").waitFor("Delta.cbz")
    }

    /**
     * Taps [entry]: the reader shows [pages] pages, at [page] unless it is -1, named [order] in turn unless it is empty;
     * back closes it over the browser, which shows [entry] again.
     */
    private fun readsAndGoesBack(driver: AppDriver, entry: String, pages: Int, page: Int = -1, order: List<String> = emptyList()) {
        driver.click(entry)
        assertNotNull(entry, waitFor {
            find(driver.activity.window.decorView)?.takeIf {
                it.pageList.size == pages && (page < 0 || it.currentPage == page) && (order.isEmpty() || it.pageList.map { p -> p.path } == order)
            }
        })
        driver.back()
        assertNotNull("back closes the reader", waitFor { true.takeIf { find(driver.activity.window.decorView) == null } })
        driver.waitFor(entry)
    }

    /** A picture folder and a picture show their thumbnails, which RemoteThumbs fetches into the WebDAV thumbnail cache. */
    @Test
    fun aPictureFolderAndAPictureShowTheirThumbnails() {
        share.files["comics/Gallery/p0.png"] = ComicFixtures.image("png", 0x3366CC)
        share.files["comics/Gallery/p1.png"] = ComicFixtures.image("png", 0xCC3333)
        share.files["comics/Cover.png"] = ComicFixtures.image("png", 0x22AA44)
        added().click("浏览").waitFor("Gallery").waitFor("Cover.png")
        val id = runBlocking { WebDavRepository.sourcesFlow().first() }.single().id
        // The folder shows its first picture, the picture itself (the source's folder is the paths' root).
        for (rel in listOf("Gallery/p0.png", "Cover.png")) {
            val thumb = java.io.File(com.sydedex.elroro.webdav.WebDavCache.thumbCachePath(id, rel).toString())
            assertNotNull(rel, waitFor { thumb.takeIf { it.length() > 0 } })
        }
    }

    /** A folder's cover fetch cancelled while the folder is listed (the book scrolled away) is fetched again next time. */
    @Test
    fun aCoverFetchCancelledWhileItsFolderIsListedIsFetchedAgain() = runBlocking {
        share.files["comics/Series/p0.png"] = ComicFixtures.image("png", 0x3366CC)
        val id = WebDavRepository.add("NAS", share.url, "reader", "secret", "")
        val key = "cv:webdav:$id:comics/Series"
        share.answerDelayMs = 1500
        val fetch = launch(Dispatchers.IO) { CoverFetcher(key, 7).invoke(this) }
        delay(500)
        fetch.cancelAndJoin()
        share.answerDelayMs = 0
        assertNotNull(CoverFetcher(key, 7).invoke(this))
    }

    /**
     * A picture folder, at the source's top and a level down, opens in the reader with its pictures; back returns to its folder.
     * Its pages read as people count (1, 2, 10).
     */
    @Test
    fun aPictureFolderOpensInTheReaderAndBackReturnsToItsFolder() {
        for (i in 0..1) share.files["comics/Gallery/p$i.png"] = ComicFixtures.image("png", 0x3366CC)
        for (i in listOf(1, 2, 10)) share.files["comics/Series/Set/$i.png"] = ComicFixtures.image("png", 0x331100 * i)
        share.files["comics/Series/Gamma.cbz"] = WebDavShare.cbz(1)
        val driver = added().click("浏览").waitFor("Gallery")
        readsAndGoesBack(driver, "Gallery", 2)
        readsAndGoesBack(driver.click("Series"), "Set", 3, order = listOf("1.png", "2.png", "10.png"))
    }

    /**
     * A loose picture opens its folder's pictures at that picture, at the source's top and a level down (400dp wide).
     * It opens at itself, turning pages in the browser's order, for names that count past 9.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h800dp")
    fun aLoosePictureOpensItsFoldersPicturesAtThatPicture() {
        for (name in listOf("Cover.png", "Loose.png", "Series/x1.png", "Series/x2.png", "Series/x10.png")) {
            share.files["comics/$name"] = ComicFixtures.image("png", 0x22AA44)
        }
        share.files["comics/Series/Sub/Gamma.cbz"] = WebDavShare.cbz(1)
        val driver = added().click("浏览").waitFor("Loose.png")
        readsAndGoesBack(driver, "Loose.png", 2, 1)
        val order = listOf("x1.png", "x2.png", "x10.png")
        readsAndGoesBack(driver.click("Series"), "x10.png", 3, 2, order)
        readsAndGoesBack(driver, "x2.png", 3, 1, order)
    }

    @Test
    fun opensA7zBookInTheReader() {
        // The .cb7 is read natively: this test's class loader needs its own archive_stream.
        ArchiveStreamLibrary.loaded
        share.files["comics/Seven.cb7"] = javaClass.getResourceAsStream("Seven.cb7")!!.readBytes()
        val driver = added().click("浏览").waitFor("Seven.cb7").click("Seven.cb7")
        assertNotNull(waitFor { find(driver.activity.window.decorView)?.takeIf { it.pageList.size == 3 } })
    }

    /** In the list mode the rows are BrowseEntryItem kind 3 (DrawEntryIcon): one under the other, the type under the name. */
    @Test
    fun listsTheSourceInTheListMode() {
        com.sydedex.elroro.Settings.browseListMode.value = true
        val driver = added().click("浏览").waitFor("Alpha.cbz")
        assertTrue(driver.find("Beta.cbz").boundsInRoot.top >= driver.find("Alpha.cbz").boundsInRoot.bottom)
        assertTrue(driver.texts().count { it == "CBZ" } == 2)
    }

    @Test
    fun syncsTheSourceAgainAndTheLibraryListsANewBook() {
        val driver = added()
        share.put("comics/Gamma.cbz", WebDavShare.cbz(1))
        driver.click("同步")
        waitForToast("扫描成功：新增 1 本")
        assertEquals(setOf("Alpha", "Beta", "Gamma"), webDavBooks().map { it.title }.toSet())
    }

    @Test
    fun downloadsTheSelectedBookIntoTheChosenFolderWhoseNameTheSettingsRowShows() {
        val driver = added().click("浏览").waitFor("Beta.cbz").click("多选").click("Beta.cbz").click("下载")
        // No download folder yet: the code's own dialog asks for one; 去设置 picks it.
        driver.waitFor("请先设置下载保存路径").click("去设置")
        val folder = pickDownloadFolder(driver)
        driver.click("下载")
        waitForToast("已加入下载队列（1 本）")
        // Leaving the browser at once: WebDAV 设置 › 下载目录 shows the picked folder's name (the tree's
        // "root"), and its 下载队列 the download, which goes on, as 已完成.
        driver.back().click("WebDAV 设置").waitFor("下载目录").waitFor("root").click("下载队列").waitFor("Beta.cbz").waitFor("已完成")
        org.junit.Assert.assertArrayEquals(share.files["comics/Beta.cbz"], java.io.File(folder, "Beta.cbz").readBytes())
    }

    @Test
    fun deletesTheServerWithItsBooks() {
        val driver = added().click("删除").waitFor("删除服务器")
        clickLast(driver, "删除")
        waitFor { webDavBooks().takeIf { it.isEmpty() } }
        assertTrue(runBlocking { WebDavRepository.sourcesFlow().first() }.isEmpty())
        assertTrue(webDavBooks().isEmpty())
        assertTrue(!driver.shows("NAS"))
    }

    /** Clicks the last node showing [text]: the dialog's, over the page's own. */
    private fun clickLast(driver: AppDriver, text: String) = driver.apply {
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

    @Test
    fun theSettingsPageAllowsSelfSignedCertificatesAsTheFormsHintSays() {
        val insecure = com.sydedex.elroro.Settings.webDavInsecureTls
        insecure.value = false
        val driver = page().click("WebDAV 设置").waitFor("连接与安全")
        clickSwitchBeside(driver, "允许自签名/不安全证书")
        assertTrue(insecure.value)
        insecure.value = false
        driver.click("下载队列").waitFor("移除失效任务")
    }

    /** Clicks the switch nearest [text]: the first switch under the closest node around it that holds one. */
    private fun clickSwitchBeside(driver: AppDriver, text: String) {
        val switch = generateSequence(driver.find(text)) { it.parent }
            .firstNotNullOf { row -> nodes(row).firstOrNull { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        driver.activity.runOnUiThread { switch.config[SemanticsActions.OnClick].action!!.invoke() }
        idle()
    }

    @Test
    fun theSettingsPageKeepsTheSourcesPreferencesAndClearsTheDownloadFolder() {
        val settings = com.sydedex.elroro.Settings
        settings.webDavPdfFastMode.value = false
        settings.smbDownloadDirTreeUri.value = "content://downloads/tree/books"
        settings.smbDownloadDirPath.value = "books"
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("manga_reader", 0)
        prefs.edit().putBoolean("smart_title_webdav", false).commit()
        val driver = page().click("WebDAV 设置").waitFor("书名解析")
        clickSwitchBeside(driver, "智能解析文件名")
        assertTrue(prefs.getBoolean("smart_title_webdav", false))
        driver.click("快速模式")
        assertTrue(settings.webDavPdfFastMode.value)
        driver.waitFor("books").click("清除").waitFor("未设置（点击选择）")
        assertEquals(null, settings.smbDownloadDirTreeUri.value)
        settings.webDavPdfFastMode.value = false
        prefs.edit().putBoolean("smart_title_webdav", false).commit()
    }

    @Test
    fun theCardsSwitchHidesTheSourcesBooksFromTheLibrary() {
        val driver = added()
        clickSwitchBeside(driver, "已显示")
        driver.waitFor("已隐藏")
        waitFor { webDavBooks().takeIf { it.isEmpty() } }
        assertTrue(webDavBooks().isEmpty())
    }

    @Test
    fun aWrongPasswordShowsTheAuthenticationFailure() {
        connect("wrong")
        waitForToast("认证失败：用户名或密码错误")
        assertTrue(runBlocking { WebDavRepository.sourcesFlow().first() }.isEmpty())
    }

    @Test
    fun anUnreachableServerShowsTheConnectionError() {
        val driver = page().click("添加服务器（向导）").waitFor("1/2 地址与账号")
        driver.type("服务器地址 *", "http://127.0.0.1:9/dav").click("连接并浏览目录")
        waitForToast("127.0.0.1")
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
