/*
 * Checks that OpdsBookHandler rejects malformed book and cover keys with no lookup, and that
 * describeError turns exception messages into the user's text.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The OPDS book paths the handler accepts, and the error texts users see. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpdsBookHandlerTest {

    @Test
    fun malformedBookAndCoverPathsAreRejectedBeforeAnyLookup() = runBlocking {
        val handler = OpdsBookHandler.bookHandler
        // Each path lacks the server or the entry, or does not start with opds; each must give
        // OpenBookError("无效路径").
        for (path in listOf("opds:srv1", "opds::e1", "opds:srv1:", "komga:srv1:e1")) {
            assertEquals(path, OpenBookError("无效路径"), handler.openOpdsBook(path, 0))
        }
        // A cover key needs the cv: prefix, so even the complete-looking "opds:srv1:e1" gives
        // null.
        for (key in listOf("opds:srv1:e1", "cv:opds:srv1", "cv:opds::e1", "cv:opds:srv1:")) {
            assertNull(key, OpdsBookHandler.coverHandler.loadCover(key))
        }
    }

    @Test
    fun errorsAreDescribedByTheFirstMatchingRule() {
        // The message holds both timeout and 资源不存在 yet gives 连接超时, so the timeout rule is checked
        // first.
        assertEquals("连接超时", OpdsBookHandler.describeError(RuntimeException("timeout: 资源不存在")))
        assertEquals("资源不存在", OpdsBookHandler.describeError(RuntimeException("文件不存在")))
        assertEquals("存储空间不足", OpdsBookHandler.describeError(RuntimeException("空间不足")))
        // An exception with no message gives 打开失败, while an unmatched message such as HTTP 500 is
        // returned as it is.
        assertEquals("打开失败", OpdsBookHandler.describeError(RuntimeException()))
        assertEquals("HTTP 500", OpdsBookHandler.describeError(RuntimeException("HTTP 500")))
    }
}
