package unnamed

import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.MangaDatabase
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.komga.KomgaStandIn

/**
 * The rules the Komga jobs rest on, against the Komga stand-in: saving keeps an edited server's
 * id and place, the scan brings every library's series into the library and drops volumes gone
 * from the server, the progress written back is the page shown, and an unreachable server fails
 * the form's test with the code's message.
 */
@RunWith(RobolectricTestRunner::class)
class KomgaRulesTest {
    private lateinit var root: File
    private lateinit var komga: KomgaStandIn
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startKomga() {
        root = Files.createTempDirectory("komga").toFile()
        cbz(File(root, "Comics/Hero/Hero 01.cbz"), 3)
        cbz(File(root, "Comics/Hero/Hero 02.cbz"), 2)
        cbz(File(root, "Manga/Moon/Moon 01.cbz"), 1)
        komga = KomgaStandIn(root, "reader", "secret")
    }

    @After
    fun stopKomga() {
        komga.close()
        root.deleteRecursively()
    }

    private fun states(vararg values: Any?) = values.map { mutableStateOf(it) }

    /** Saves the fields through ScanBlock, editing [connection] or adding a server; returns its id. */
    private fun save(connection: KomgaConnection?, name: String, url: String): String {
        val (n, u, auth, key, user, password, selfSigned) = states(name, url, AuthType.BASIC, "", "reader", "secret", false)
        return ScanBlock(connection, KomgaConnectionStore(app), n, u, auth, key, user, password, selfSigned).run() as String
    }

    private operator fun <T> List<T>.component6() = this[5]
    private operator fun <T> List<T>.component7() = this[6]

    @Test
    fun savingAddsNewServersAndKeepsAnEditedOnesIdAndPlace() {
        val first = save(null, "A", komga.url + "/")
        val second = save(null, "B", "http://127.0.0.1:9")
        val store = KomgaConnectionStore(app)
        val edited = store.findConnection(first)!!
        assertEquals(komga.url, edited.baseUrl)
        assertEquals(first, save(edited, "A2", komga.url))
        assertEquals(listOf(first to "A2", second to "B"), store.loadConnections().map { (it as KomgaConnection).id to it.name })
    }

    @Test
    fun theScanBringsEverySeriesIntoTheLibraryAndDropsVolumesGoneFromTheServer() = runBlocking {
        val id = save(null, "Home", komga.url)
        assertEquals(KomgaScanResult(3, 0, 0), KomgaScanner(id).scan())
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        val books = dao.getKomgaBookPathsForServer(id).map { dao.getKomgaBookByPath(it)!! }
        assertEquals(setOf("Hero 01" to "Hero", "Hero 02" to "Hero", "Moon 01" to "Moon"), books.map { it.title to it.seriesName }.toSet())
        File(root, "Comics/Hero/Hero 02.cbz").delete()
        assertEquals(KomgaScanResult(0, 0, 1), KomgaScanner(id).scan())
        assertEquals(listOf("Hero 01", "Moon 01"), dao.getKomgaBookPathsForServer(id).map { dao.getKomgaBookByPath(it)!!.title }.sorted())
    }

    @Test
    fun theProgressWrittenBackIsThePageShownNotTheLastOneFetched() = runBlocking {
        val id = save(null, "Home", komga.url)
        KomgaScanner(id).scan()
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        val hero = dao.getKomgaBookPathsForServer(id).first { dao.getKomgaBookByPath(it)!!.title == "Hero 01" }
        val supply = (KomgaBridge.openKomgaBook(hero, 0) as ComicLoadSuccess).supply
        supply.onFocus(1)
        for (page in 0 until supply.pageCount) supply.loadPageRaw(page)
        supply.close()
        assertEquals(listOf(KomgaStandIn.Progress(2, false)), komga.progress.values.toList())
    }

    @Test
    fun anUnreachableServerFailsTheFormsTestWithTheCodesMessage() = runBlocking {
        val port = ServerSocket(0).use { it.localPort }
        val (name, url, auth, key, user, password, selfSigned) = states("", "http://127.0.0.1:$port", AuthType.BASIC, "", "reader", "secret", false)
        val result = mutableStateOf<Any?>(null)
        val loading = mutableStateOf<Any?>(true)
        ServerSearchCoroutine(null, name, url, auth, key, user, password, selfSigned, result, loading).invoke(this)
        assertEquals("连接失败" to false, result.value to loading.value)
    }

    companion object {
        /** A .cbz at [file] of [pages] small PNG pages. */
        fun cbz(file: File, pages: Int) {
            file.parentFile.mkdirs()
            ZipOutputStream(FileOutputStream(file)).use { zip ->
                for (i in 1..pages) {
                    zip.putNextEntry(ZipEntry("%03d.png".format(i)))
                    ImageIO.write(BufferedImage(4 + i, 6, BufferedImage.TYPE_INT_RGB), "png", zip)
                    zip.closeEntry()
                }
            }
        }
    }
}
