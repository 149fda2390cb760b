/*
 * Seeds the shared database with a book, a tag and a reading-progress row, then exports a backup
 * into a cache folder. It gunzips and parses the written file, checks the rows and recomputes the
 * checksum. The second test exports into a folder that does not exist and expects ExportFailed.
 */
package unnamed

import android.app.Application
import android.net.Uri
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import com.dorvatix.data.Tag
import java.io.File
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A backup export writes the database's rows as gzipped JSON with a checksum over the payload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupExporterTest {

    @Test
    fun exportWritesRowsAndAVerifiableChecksum() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        val bookId = dao.insertBook(Book(title = "A", filePath = "/a.cbz", fileType = "cbz"))
        dao.insertTag(Tag(name = "fav"))
        // Of these positional arguments, only the page, 7, is read back later, as lastPage.
        dao.insertOrIgnoreProgress(bookId, "/a.cbz", 7, false, 100L, 20)

        val dir = File(app.cacheDir, "backups").apply { mkdirs() }
        val steps = mutableListOf<String>()
        val result = BackupExporter.exportBackup(app, Uri.fromFile(dir), BackupOptions()) { steps += it }

        assertTrue(result.toString(), result is ExportSuccess); result as ExportSuccess
        assertTrue(steps.isNotEmpty())
        val file = File(dir, result.fileName)
        val root = Json.parseToJsonElement(GZIPInputStream(file.inputStream()).reader().readText()).jsonObject
        val progress = root["progress"]!!.jsonObject["readingProgress"]!!.jsonArray.map { it.jsonObject }
            .single { it["bookId"]!!.jsonPrimitive.content.toLong() == bookId }
        assertEquals(7, progress["lastPage"]!!.jsonPrimitive.content.toInt())
        assertTrue(root["shelf"]!!.jsonObject["tags"]!!.jsonArray.any { it.jsonObject["name"]!!.jsonPrimitive.content == "fav" })

        // toMutableMap keeps key order, so put replaces the checksum in place. The object
        // re-serialised from it, hashed with SHA-256 into lowercase hex, must equal the stored
        // sum, which therefore covers the whole payload except its own value.
        val withoutSum = root.toMutableMap().apply { put("checksum", JsonPrimitive("")) }
        val sum = MessageDigest.getInstance("SHA-256").digest(kotlinx.serialization.json.JsonObject(withoutSum).toString().toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(sum, root["checksum"]!!.jsonPrimitive.content)
    }

    @Test
    fun exportIntoAMissingFolderFails() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // "none/x" lies under a folder that is never created.
        val result = BackupExporter.exportBackup(app, Uri.fromFile(File(app.cacheDir, "none/x")), BackupOptions()) { }
        assertTrue(result is ExportFailed)
    }
}
