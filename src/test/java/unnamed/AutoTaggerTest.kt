/*
 * Builds a .cbz that holds a ComicInfo.xml, reads it with BookMetadataReader, and applies
 * AutoTagger.tagBook with an explicit AutoCategorizeConfig to a newly inserted book, then checks
 * the stored series id and tag names. The second test expects null metadata from an archive
 * without ComicInfo.xml.
 */
package unnamed

import android.app.Application
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A book's ComicInfo.xml becomes its series and its auto tags, as the auto-tag settings say. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoTaggerTest {

    @Test
    fun comicInfoBecomesSeriesAndTags() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val cbz = File(context.cacheDir, "b.cbz")
        ZipOutputStream(cbz.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("001.jpg"))
            zip.write(byteArrayOf(1, 2))
            zip.putNextEntry(ZipEntry("ComicInfo.xml"))
            zip.write(("<ComicInfo><Series>海贼王系列</Series><Writer>尾田</Writer><Genre>冒险,热血</Genre>" +
                "<Pages><Page Image=\"0\"/></Pages></ComicInfo>").toByteArray())
        }
        val meta = BookMetadataReader.read(context, cbz.path)!!
        val dao = MangaDatabase.getDatabase(context).mangaDao()
        val id = dao.insertBook(Book(title = "b", filePath = cbz.path))
        val config = AutoCategorizeConfig(true, true, true, false, listOf<String>(), setOf<String>(), true)

        AutoTagger.tagBook(dao, dao.getBookById(id)!!, meta, config)

        // The Series text 海贼王系列 is stored as "local:海贼王", so the trailing 系列 is left out of the
        // id.
        assertEquals("local:海贼王", dao.getBookById(id)!!.seriesId)
        // The Writer value becomes one prefixed tag, 作者:尾田, and the comma-separated Genre splits
        // into two bare tags, 冒险 and 热血.
        assertEquals(setOf("作者:尾田", "冒险", "热血"), dao.getTagsForBookList(id).map { it.name }.toSet())
    }

    @Test
    fun bookWithoutComicInfoHasNoMetadata() {
        val context = RuntimeEnvironment.getApplication()
        val cbz = File(context.cacheDir, "plain.cbz")
        ZipOutputStream(cbz.outputStream()).use { it.putNextEntry(ZipEntry("001.jpg")); it.write(byteArrayOf(1)) }
        // The archive holds only one image entry, and read returns null for it rather than empty
        // metadata.
        assertNull(BookMetadataReader.read(context, cbz.path))
    }
}
