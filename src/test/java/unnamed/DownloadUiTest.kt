/*
 * Drives DownloadUiUtils.DownloadDialogHost on a ComponentActivity, with BookEventBus wired to an
 * in-memory database and seeded with one completed task and one failed task. Clicks are found in
 * the Compose semantics tree and invoked on the UI thread. After each click the test polls until
 * the stored rows change, then checks both the bus's task list and the download_tasks rows.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import com.dorvatix.data.MangaDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The download list (DownloadUiUtils.DownloadDialogHost) and its rows' buttons. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadUiTest {

    /**
     * Polls done for up to 10 s, calling idle between checks. On timeout it returns quietly and
     * leaves the next assertions to fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < until) idle()
    }

    @Test
    fun rowsRetryDeleteAndOpenTheirDownload() {
        ComposeMainDispatcher.reset()
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // The bus is a shared object, so it is pointed at this test's DAO and emptied here. At the
        // end it is detached, so later tests don't write into the closed database.
        BookEventBus.dao = dao
        BookEventBus.tasks.value = emptyList()
        runBlocking {
            // The completed task carries bookId 7, which the open callback must receive when its
            // card is clicked.
            BookEventBus.post(DownloadTask(title = "done", sourceKind = "smb", sourcePath = "/done.cbz", status = DownloadStatus2.Completed, bookId = 7L))
            BookEventBus.post(DownloadTask(title = "failed", sourceKind = "webdav", sourcePath = "/failed.cbz", status = DownloadStatus2.Failed, error = "timeout"))
        }
        var opened: Any? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DownloadUiUtils.DownloadDialogHost(Action { Unit }, { id: Any?, _: Any? -> opened = id }, currentComposer, 0)
        }
        // Collects the nodes with an OnClick action from the unmerged tree, so each button keeps
        // its own content description instead of folding into its row.
        fun clickables(): List<SemanticsNode> =
            root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
                .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        fun click(node: SemanticsNode) = activity.runOnUiThread { node.config[SemanticsActions.OnClick].action!!.invoke() }

        // The completed download's card opens its book.
        waitFor { clickables().any { n -> nodes(n).any { "done" in texts(it) } } }
        click(clickables().first { n -> nodes(n).any { "done" in texts(it) } })
        assertEquals(7L, opened)

        fun described(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        // The failed download's 继续 queues it again, stored too.
        click(clickables().first { n -> nodes(n).any { "继续" in described(it) } })
        // The stored status can lag the click, so the rows are polled. The database keeps the
        // status as the plain string Queued.
        waitFor { runBlocking { dao.getAllDownloadTasksList() }.any { it.status == "Queued" } }
        assertEquals(DownloadStatus2.Queued, BookEventBus.tasks.value.first { it.title == "failed" }.status)
        assertEquals("Queued", runBlocking { dao.getAllDownloadTasksList() }.first { it.title == "failed" }.status)

        // The completed row's delete takes it out of the list and of download_tasks.
        click(clickables().first { n -> nodes(n).any { "删除" in described(it) } && nodes(n).none { "done" in texts(it) } })
        waitFor { runBlocking { dao.getAllDownloadTasksList() }.size == 1 }
        assertEquals(listOf("failed"), BookEventBus.tasks.value.map { it.title })
        assertEquals(listOf("failed"), runBlocking { dao.getAllDownloadTasksList() }.map { it.title })
        BookEventBus.dao = null
        db.close()
    }
}
