package unnamed

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.dorvatix.AppDriver
import com.dorvatix.data.Book
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The library's tag filter panel (标签 under the shelf row): AND and OR over the ticked tags. */
@RunWith(RobolectricTestRunner::class)
class TagFilterTest {

    private lateinit var app: AppDriver
    private val dao get() = MangaDatabase.getDatabase(org.robolectric.RuntimeEnvironment.getApplication()).mangaDao()

    private fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("$what; shown: " + app.texts())
            ShadowLooper.idleMainLooper()
            app.shows("")
        }
    }

    /** Clicks the last node showing [text]: the panel's, above the library's own tag row. */
    private fun clickLast(text: String) {
        app.waitFor(text)
        val node = app.all().last { text in app.said(it) }
        val target = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        app.activity.runOnUiThread { target.config[SemanticsActions.OnClick].action!!.invoke() }
        ShadowLooper.idleMainLooper()
    }

    private fun shown(title: String) = app.texts().any { it == title }

    @Test
    fun tickedTagsFilterTheLibraryWithAndOr() {
        app = AppDriver.start()
        runBlocking {
            dao.deleteBooksByIds(dao.getAllBooksList().map { it.id })
            dao.deleteTagsByIds(dao.getAllTagsList().map { it.id })
            for ((title, tags) in listOf("Both Tags" to listOf("Sci", "Old"), "Sci Only" to listOf("Sci"), "No Tags" to emptyList())) {
                val b = Book(title = title, filePath = "/books/$title.cbz", fileType = "cbz", totalPages = 2)
                val book = b.copy(id = dao.insertBook(b))
                tags.forEach { dao.addBookTag(book, it) }
            }
        }
        app.waitFor("No Tags").click("标签")
        // A search that no tag matches shows the panel's message.
        app.type("搜索标签…", "zzz").waitFor("没有匹配的标签")
        app.type("zzz", "")
        clickLast("Sci (2)")
        clickLast("Old (1)")
        app.click("满足任一").click("完成")
        until("OR: a book with either tag") { shown("Both Tags") && shown("Sci Only") && !shown("No Tags") }
        app.click("标签").click("满足全部").click("完成")
        until("AND: only the book with both tags") { shown("Both Tags") && !shown("Sci Only") }
        app.click("标签").click("清除").click("完成")
        until("cleared") { shown("Both Tags") && shown("Sci Only") && shown("No Tags") }
    }
}
