/*
 * Runs MangaTaskLambda twice for the same SMB file, with an in-memory database put into
 * SmbDbBridge. Afterwards, one book row must sit at the path smbBookPath gives. Its title must
 * have no extension, its source must be "smb" and its cover path must come from smbCoverPath.
 * onOpen must also have received that row's id both times. Whatever database the bridge held
 * before is put back at the end.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.dorvatix.data.MangaDatabase
import com.elroro.core.database.model.SmbSourceEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a file from the SMB browser stores one book row for it and opens that book at its saved page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaTaskLambdaTest {

    @Test
    fun smbFileBecomesOneBookAndOpens() {
        val app = RuntimeEnvironment.getApplication()
        val db = Room.inMemoryDatabaseBuilder(app, MangaDatabase::class.java).allowMainThreadQueries().build()
        // runCatching turns a failed read of the bridge into null.
        val previous = runCatching { SmbDbBridge.mangaDatabase }.getOrNull()
        SmbDbBridge.mangaDatabase = db
        try {
            val source = SmbSourceEntity(id = 3, displayName = "nas", host = "10.0.0.2", share = "comics", addedAt = 0L)
            val opened = ArrayList<Pair<Long, Int>>()
            val onOpen: (Long, Int) -> Unit = { id, page -> opened.add(id to page) }

            // The second run must find the row the first one stored rather than add another.
            repeat(2) {
                val task = MangaTaskLambda(source, "a/Vol 1.cbz", "Vol 1.cbz", "smb://nas/comics/a", onOpen, 8.toByte())
                // The task runs on the IO dispatcher while this thread idles the main looper every
                // 5 ms, for up to 10 s, in case the task posts to it. await then rethrows any
                // failure.
                val run = CoroutineScope(Dispatchers.IO).async { task.invoke(null) }
                val deadline = System.currentTimeMillis() + 10_000
                while (!run.isCompleted && System.currentTimeMillis() < deadline) {
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(5)
                }
                runBlocking { run.await() }
            }

            val book = runBlocking { db.mangaDao().getBookByPath(smbBookPath(3, "comics", "a/Vol 1.cbz")) }
            assertNotNull(book)
            assertEquals("Vol 1", book!!.title)
            assertEquals("smb", book.source)
            assertEquals(smbCoverPath(3, "comics", "a/Vol 1.cbz"), book.coverPath)
            // Both calls carry the same id with page -1, so the second run reused the first row.
            assertEquals(listOf(book.id to -1, book.id to -1), opened)
        } finally {
            // Other tests find the bridge as they left it.
            if (previous != null) SmbDbBridge.mangaDatabase = previous
            db.close()
        }
    }
}
