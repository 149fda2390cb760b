/*
 * Robolectric tests that insert a book into an emptied library and open it through AppDriver to
 * reach the reader's messages. One test checks the read-through notice after moving to the last of
 * two pages. The other checks the password dialog for an encrypted zip: a wrong password is
 * refused, and the right one opens two pages and joins Settings.archivePasswds. lockedZip writes
 * that archive byte by byte, with each entry's data encrypted.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.sydedex.elroro.Settings
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's own messages (ScreenContentLambda kinds 10, 11 and 13) as a book from 书库 reaches them. */
@RunWith(RobolectricTestRunner::class)
class ReaderMessagesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MangaDatabase.getDatabase(app).mangaDao()

    /**
     * The process keeps one database: each test starts with an empty library. The class loader gets
     * its one copy of the native archive_stream (a second copy loaded later could answer some calls
     * with a state of its own).
     */
    @Before
    fun emptyLibrary() = runBlocking {
        dao.deleteBooksByIds(dao.getAllBooksAnyHidden().map { it.id })
        ArchiveStreamLibrary.loaded
    }

    private fun page(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** A book in the library titled [title], whose file [write] makes. */
    private fun book(title: String, write: (File) -> Unit) {
        val file = File(app.cacheDir, "$title.cbz").also(write)
        runBlocking { dao.insertBook(Book(title = title, filePath = file.path, fileType = "cbz")) }
    }

    @Test
    fun theLastPageTellsTheBookIsReadThrough() {
        // Two PNG entries, p0 and p1; putNextEntry closes the previous entry.
        book("Short") { f -> ZipOutputStream(f.outputStream()).use { out -> repeat(2) { out.putNextEntry(ZipEntry("p$it.png")); out.write(page()) } } }
        val driver = AppDriver.start().click("Short")
        waitFor { pager(driver.activity.window.decorView)?.takeIf { it.pageList.size == 2 } }!!.nextPage()
        driver.waitFor("已读完「Short」的所有页面")
    }

    @Test
    fun anArchiveNoSavedPasswordOpensAsksForItAndAWrongOneIsRefused() {
        // Only saved is on file, not secret, so opening the book must ask for a password.
        Settings.archivePasswds = setOf("saved")
        book("Locked") { lockedZip(it, "secret", 2) }
        val driver = AppDriver.start().click("Locked").waitFor("请输入密码")
        enter(driver, "wrong").waitFor("密码错误，请重新输入")
        enter(driver, "secret")
        assertTrue(waitFor { pager(driver.activity.window.decorView)?.takeIf { it.pageList.size == 2 } } != null)
        assertTrue("secret" in Settings.archivePasswds)
    }

    /** Types [password] into the dialog's field and confirms. */
    private fun enter(driver: AppDriver, password: String): AppDriver {
        // The dialog's field is the first node marked as a password field; SetText fills it as
        // typing would.
        val field = driver.all().first { SemanticsProperties.Password in it.config }
        driver.activity.runOnUiThread { field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password)) }
        return driver.click("确定")
    }

    /** A zip of [pages] stored pages, each encrypted with ZipCrypto (traditional PKWARE) under [password]. */
    private fun lockedZip(file: File, password: String, pages: Int) {
        // out gets the local headers and data. central collects one directory entry per page, each
        // holding the offset out had when that page's local header began.
        val out = ByteArrayOutputStream()
        val central = ByteArrayOutputStream()
        fun OutputStream.le(vararg fields: Pair<Long, Int>) = fields.forEach { (v, n) -> repeat(n) { write((v shr (8 * it)).toInt() and 0xff) } }
        val table = IntArray(256) { n -> (0 until 8).fold(n) { c, _ -> if (c and 1 != 0) (c ushr 1) xor 0xEDB88320.toInt() else c ushr 1 } }
        // One table-driven CRC step that folds byte b into the running value c.
        fun crc(c: Int, b: Int) = table[(c xor b) and 0xff] xor (c ushr 8)
        for (i in 0 until pages) {
            val name = "p$i.png".toByteArray()
            val data = page()
            val crc32 = CRC32().apply { update(data) }.value
            // The keys start from the same three values for every entry and then take in the
            // password, so each entry is encrypted on its own.
            val keys = intArrayOf(0x12345678, 0x23456789, 0x34567890)
            fun update(b: Int) {
                keys[0] = crc(keys[0], b)
                keys[1] = (keys[1] + (keys[0] and 0xff)) * 134775813 + 1
                keys[2] = crc(keys[2], keys[1] ushr 24)
            }
            password.forEach { update(it.code) }
            // A twelve-byte encryption header comes before the data: eleven zero bytes, then the
            // top byte of the CRC, which a reader compares after decrypting to detect a wrong
            // password.
            val plain = ByteArray(11) + byteArrayOf((crc32 ushr 24).toByte()) + data
            val sealed = ByteArray(plain.size) { j ->
                val t = (keys[2] or 2) and 0xffff
                val p = plain[j].toInt() and 0xff
                // The keys advance with the plain byte, not the encrypted one; the output byte
                // uses t, which was taken before this update.
                update(p)
                (p xor (((t * (t xor 1)) ushr 8) and 0xff)).toByte()
            }
            // The stored size is the sealed length, 12 bytes more than the image; the uncompressed
            // size is the image's own.
            val sizes = arrayOf(crc32 to 4, sealed.size.toLong() to 4, data.size.toLong() to 4, name.size.toLong() to 2)
            // Central entry: general-purpose flag 1 marks the entry encrypted, and method 0 stores
            // it uncompressed. The last field is the offset of the local header.
            central.le(0x02014b50L to 4, 20L to 2, 20L to 2, 1L to 2, 0L to 2, 0L to 4, *sizes, 0L to 2, 0L to 2, 0L to 2, 0L to 2, 0L to 4, out.size().toLong() to 4)
            central.write(name)
            out.le(0x04034b50L to 4, 20L to 2, 1L to 2, 0L to 2, 0L to 4, *sizes, 0L to 2)
            out.write(name)
            out.write(sealed)
        }
        val start = out.size().toLong()
        central.writeTo(out)
        // End record: the entry counts, the directory's size and its start offset, which unzippers
        // use to find the entries.
        out.le(0x06054b50L to 4, 0L to 4, pages.toLong() to 2, pages.toLong() to 2, central.size().toLong() to 4, start to 4, 0L to 2)
        file.writeBytes(out.toByteArray())
    }
}
