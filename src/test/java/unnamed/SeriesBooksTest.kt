/*
 * Seeds five Komga books and runs SeriesBooks.loader for "s1" and series "x". The loader writes
 * its result into the books state and any failure into the error state. Only books whose path
 * carries s1, whose series is x and that are not hidden are expected back. Sorting them with
 * SeriesBooks.titleOrder must then give natural title order.
 */
package unnamed

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Komga series route (UiHelpers.BookGridSection) loads the series' visible volumes of that
 * server and lists them in natural title order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesBooksTest {

    @Test
    fun loadsTheSeriesVisibleVolumesInTitleOrder() = runBlocking {
        val dao = MangaDatabase.getDatabase(RuntimeEnvironment.getApplication()).mangaDao()
        dao.insertBook(Book(title = "Vol 10", filePath = "komga:s1:b10", source = "komga", seriesId = "x"))
        dao.insertBook(Book(title = "Vol 2", filePath = "komga:s1:b2", source = "komga", seriesId = "x"))
        // Left out: hidden, though its path and series both match.
        dao.insertBook(Book(title = "Vol 3", filePath = "komga:s1:b3", source = "komga", seriesId = "x", isHidden = true))
        // Left out: its path names s2.
        dao.insertBook(Book(title = "Vol 4", filePath = "komga:s2:b4", source = "komga", seriesId = "x"))
        // Left out: its series is y.
        dao.insertBook(Book(title = "Vol 5", filePath = "komga:s1:b5", source = "komga", seriesId = "y"))
        val books = mutableStateOf<Any?>(null)
        val error = mutableStateOf<Any?>(null)

        // The assertions below read both states right after this call returns.
        SeriesBooks.loader("s1", "x", books, error).invoke(this)

        assertNull(error.value)
        // Natural order: a plain string compare would put "Vol 10" before "Vol 2", because '1'
        // sorts before '2'.
        val sorted = (books.value as List<*>).sortedWith(SeriesBooks.titleOrder)
        assertEquals(listOf("Vol 2", "Vol 10"), sorted.map { (it as Book).title })
    }
}
