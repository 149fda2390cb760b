/*
 * Composes two download dialogs directly in a bare ComponentActivity, with BookEventBus backed by
 * a fresh in-memory Room database. Each test posts tasks and polls the unmerged semantics tree for
 * the clickable node holding 删除文件+任务. It runs that node's click action on the UI thread, then
 * pumps the looper until memory and database settle. BookEventBus.dao and tasks are shared static
 * state: each test sets them first and clears dao before closing its database.
 */
package unnamed

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import com.dorvatix.data.MangaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The download list's "clear finished" dialog buttons (UiActionLambda kind 13) and a download's detail dialog buttons (ComposeLambda2 kind 25). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiActionLambdaTest {

    @Test
    fun deleteFilesAndTasksClearsTheFinishedDownloadsAndClosesTheDialog() {
        ComposeMainDispatcher.reset()
        val context = RuntimeEnvironment.getApplication()
        // allowMainThreadQueries lets the blocking dao reads below run on the test's thread, which
        // under Robolectric is the main thread.
        val db = Room.inMemoryDatabaseBuilder(context, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        // An 8-byte file as the completed download's local file; deleting files and tasks must
        // remove it.
        val file = File(context.cacheDir, "done.cbz").apply { writeBytes(ByteArray(8)) }
        // With dao set, posted tasks reach the database as well as tasks.value, and both are
        // counted afterwards.
        BookEventBus.dao = dao
        BookEventBus.tasks.value = emptyList()
        runBlocking {
            // Three tasks: completed with a file, failed, and c with the default status. Only c
            // must survive the clearing.
            BookEventBus.post(DownloadTask(title = "a", sourceKind = "smb", sourcePath = "/a", localPath = file.path, status = DownloadStatus2.Completed))
            BookEventBus.post(DownloadTask(title = "b", sourceKind = "smb", sourcePath = "/b", status = DownloadStatus2.Failed))
            BookEventBus.post(DownloadTask(title = "c", sourceKind = "smb", sourcePath = "/c"))
        }
        // The dialog's visibility state starts true, and the button must set it to false.
        val dialogVisible = mutableStateOf<Any?>(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The lambda is invoked as a composable function value with the current composer and 0.
        activity.setContent { UiActionLambda(dialogVisible, 13).invoke(currentComposer, 0) }

        var button: SemanticsNode? = null
        val until = System.currentTimeMillis() + 10000
        // Composition and semantics appear only once the main looper runs, so the search polls
        // idle() for up to 10 seconds.
        while (button == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            // The text sits in a child node, so the search takes the first clickable node whose
            // subtree holds it.
            button = all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "删除文件+任务" in texts(it) } }
        }
        assertTrue("no delete button shown", button != null)
        activity.runOnUiThread { button!!.config[SemanticsActions.OnClick].action!!.invoke() }

        val deadline = System.currentTimeMillis() + 10000
        // Deletion runs asynchronously; the loop waits until exactly one task is left both in
        // memory and in the database, or the deadline passes.
        while ((BookEventBus.tasks.value.size != 1 || runBlocking { dao.getAllDownloadTasksList() }.size != 1) && System.currentTimeMillis() < deadline) idle()
        assertEquals(false, dialogVisible.value)
        assertEquals(listOf("c"), BookEventBus.tasks.value.map { it.title })
        assertEquals(listOf("c"), runBlocking { dao.getAllDownloadTasksList() }.map { it.title })
        assertFalse(file.exists())
        // Resets the shared bus so later tests do not reach this database after it closes.
        BookEventBus.dao = null
        BookEventBus.tasks.value = emptyList()
        db.close()
    }

    @Test
    fun theDetailDialogDeletesTheDownloadWithItsFile() {
        ComposeMainDispatcher.reset()
        val context = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(context, MangaDatabase::class.java).allowMainThreadQueries().build()
        val dao = db.mangaDao()
        val file = File(context.cacheDir, "detail.cbz").apply { writeBytes(ByteArray(8)) }
        BookEventBus.dao = dao
        BookEventBus.tasks.value = emptyList()
        runBlocking { BookEventBus.post(DownloadTask(title = "d", sourceKind = "smb", sourcePath = "/d", localPath = file.path, status = DownloadStatus2.Completed)) }
        // single() fails unless posting added exactly one task.
        val task = BookEventBus.tasks.value.single()
        // The detail dialog is open while selected holds the task; deleting must reset it to null.
        val selected = mutableStateOf<DownloadTask?>(task)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposeLambda2(task, selected, 25.toByte()).invoke(currentComposer, 0) }

        var button: SemanticsNode? = null
        val until = System.currentTimeMillis() + 10000
        while (button == null && System.currentTimeMillis() < until) {
            idle()
            val all = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let { nodes(it) }.orEmpty()
            button = all.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "删除文件+任务" in texts(it) } }
        }
        assertTrue("no delete button shown", button != null)
        activity.runOnUiThread { button!!.config[SemanticsActions.OnClick].action!!.invoke() }

        val deadline = System.currentTimeMillis() + 10000
        // Waits until both the file and the database row are gone.
        while ((file.exists() || runBlocking { dao.getAllDownloadTasksList() }.isNotEmpty()) && System.currentTimeMillis() < deadline) idle()
        assertEquals(null, selected.value)
        assertEquals(emptyList<DownloadTask>(), BookEventBus.tasks.value)
        assertFalse(file.exists())
        BookEventBus.dao = null
        db.close()
    }
}
