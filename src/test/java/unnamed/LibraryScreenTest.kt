package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryScreenTest {

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun showsABookStoredInTheDatabase() {
        ComposeMainDispatcher.reset()
        val app = RuntimeEnvironment.getApplication()
        val dao = MangaDatabase.getDatabase(app).mangaDao()
        runBlocking { dao.insertBook(Book(title = "Stored Comic", filePath = app.cacheDir.path + "/a.cbz")) }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LibraryScreen({ _, _ -> }, {}, {}, {}, { _, _ -> }) }

        var shown = emptyList<String>()
        val until = System.currentTimeMillis() + 10000
        while ("Stored Comic" !in shown && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shown = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { texts(it) }.orEmpty()
        }
        assertTrue(shown.toString(), "Stored Comic" in shown)
    }
}
