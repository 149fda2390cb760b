/*
 * Seeds the shared BookEventBus.tasks list with two tasks and passes updateTask a
 * CacheLookupFunction built from a saved path. Only task 7 must become completed with that path,
 * and task 8 must come back unchanged.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A finished download marks its queued task completed with the saved file, leaving other tasks alone. */
@RunWith(RobolectricTestRunner::class)
class CacheLookupFunctionTest {
    @Test
    fun savedDownloadCompletesOnlyItsTask() {
        val done = DownloadTask(id = 7L, title = "a", sourceKind = "smb", sourcePath = "/a.cbz", status = DownloadStatus2.Downloading, progress = 0.4f, error = "old")
        val other = DownloadTask(id = 8L, title = "b", sourceKind = "smb", sourcePath = "/b.cbz", status = DownloadStatus2.Downloading, progress = 0.2f)
        // tasks is global state, so the test overwrites it to know where each task sits.
        BookEventBus.tasks.value = listOf(done, other)

        // The function is applied only to the task with id 7.
        BookEventBus.updateTask(7L, CacheLookupFunction("/data/books/a.cbz", 3))

        val (first, second) = BookEventBus.tasks.value
        assertEquals(DownloadStatus2.Completed, first.status)
        assertEquals("/data/books/a.cbz", first.localPath)
        // Progress goes from 0.4 to exactly 1.0, while the id and the old error text are carried
        // over.
        assertEquals(1.0f, first.progress, 0f)
        assertEquals(7L, first.id)
        assertEquals("old", first.error)
        // The untouched task must be equal to what was stored.
        assertEquals(other, second)
    }
}
