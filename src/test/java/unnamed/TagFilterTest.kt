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

/**
 * The library's tags: the tag filter panel (标签 under the shelf row), AND and OR over the ticked
 * tags; the shelf manager's tag list, a tag's menu renaming and deleting it.
 */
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

    /** Stores books titled by the keys, each tagged with its tags. */
    private fun books(vararg tagged: Pair<String, List<String>>) = runBlocking {
        dao.deleteBooksByIds(dao.getAllBooksList().map { it.id })
        dao.deleteTagsByIds(dao.getAllTagsList().map { it.id })
        for ((title, tags) in tagged) {
            val b = Book(title = title, filePath = "/books/$title.cbz", fileType = "cbz", totalPages = 2)
            val book = b.copy(id = dao.insertBook(b))
            tags.forEach { dao.addBookTag(book, it) }
        }
    }

    @Test
    fun tickedTagsFilterTheLibraryWithAndOr() {
        app = AppDriver.start()
        books("Both Tags" to listOf("Sci", "Old"), "Sci Only" to listOf("Sci"), "No Tags" to emptyList())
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
        // With every tag deleted, a tag still ticked filters no more.
        app.click("标签")
        clickLast("Sci (2)")
        app.click("完成")
        until("ticked again") { !shown("No Tags") }
        runBlocking { dao.deleteTagsByIds(dao.getAllTagsList().map { it.id }) }
        until("all books once the tags are gone") { shown("Both Tags") && shown("Sci Only") && shown("No Tags") }
    }

    /** The library's top bar: its navigation icon (no word on it) opens 书架与标签设置. */
    private fun openShelfManager() {
        app.waitFor("搜索书名、标签…")
        val icon = app.all().filter { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).all { app.said(it).isEmpty() } && n.boundsInRoot.top < 300
        }.minBy { it.boundsInRoot.left }
        app.activity.runOnUiThread { icon.config[SemanticsActions.OnClick].action!!.invoke() }
        app.waitFor("书架与标签设置")
    }

    @Test
    fun aTagsMenuInTheShelfManagerRenamesAndDeletesIt() {
        app = AppDriver.start()
        books("Tagged" to listOf("Sci", "Old"))
        openShelfManager()
        // Menus and dialogs stand in the topmost windows: their nodes come last.
        clickLast("Sci")
        clickLast("重命名")
        // A name another tag has is refused with the code's message.
        app.type("标签名称", "Old")
        clickLast("保存")
        app.waitFor("标签已存在")
        app.type("标签名称", "Space")
        clickLast("保存")
        until("renamed") { runBlocking { dao.findTagByName("Space") } != null }
        clickLast("Old")
        clickLast("删除")
        // 删除 asks first, under the tag's name.
        until("asks first") { app.all().count { "Old" in app.said(it) } >= 2 }
        clickLast("删除")
        until("deleted") { runBlocking { dao.findTagByName("Old") } == null }
    }

    @Test
    fun aHiddenTagIsListedApartUntilShownAgain() {
        app = AppDriver.start()
        books("Tagged" to listOf("Sci"))
        openShelfManager()
        clickLast("Sci")
        clickLast("隐藏")
        // The hidden tag leaves the chips for its row under 已隐藏的标签, with 恢复显示.
        app.waitFor("已隐藏的标签").waitFor("1 本 · 已隐藏")
        app.click("恢复显示")
        until("shown again") { runBlocking { dao.findTagByName("Sci") }?.isHidden == false && "已隐藏的标签" !in app.texts() }
    }
}
