/*
 * Builds a CBZ whose entries are out of name order and include a non-image file, then fetches
 * pages through PageFetcherFactory. Index 1 must return the bytes of 02.png: sorted by name the
 * images are 01.png and 02.png, and notes.txt is not counted. Index 2 lies past the last image and
 * must raise FileNotFoundException.
 */
package unnamed

import android.app.Application
import coil3.ImageLoader
import coil3.fetch.SourceFetchResult
import coil3.request.Options
import java.io.File
import java.io.FileNotFoundException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The image loader reads a page of a zipped book by its place in name order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageFetcherFactoryTest {
    @Test
    fun fetchesThePageAtItsIndexAndFailsPastTheEnd() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val book = File(context.cacheDir, "book.cbz")
        ZipOutputStream(book.outputStream()).use { zip ->
            for ((name, bytes) in listOf("02.png" to byteArrayOf(2, 2), "notes.txt" to byteArrayOf(9), "01.png" to byteArrayOf(1))) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        val factory = PageFetcherFactory(SourceRegistry(context))
        val loader = ImageLoader.Builder(context).build()
        val options = Options(context)

        // Index 1 is the second image by name, 02.png, whose bytes are 2, 2.
        val second = factory.create(PageData(book.path, 1), options, loader).fetch() as SourceFetchResult
        assertArrayEquals(byteArrayOf(2, 2), second.source.source().readByteArray())
        try {
            // There are only two images, so index 2 is past the end.
            factory.create(PageData(book.path, 2), options, loader).fetch()
            fail("a page past the end must not load")
        } catch (expected: FileNotFoundException) {
        }
    }
}
