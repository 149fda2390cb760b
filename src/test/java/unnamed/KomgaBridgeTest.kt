package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Opening a Komga book: malformed paths fail before any request, and errors read as user text. */
class KomgaBridgeTest {
    @Test
    fun malformedPathsAreRejectedBeforeAnyLookup() = runBlocking {
        for (path in listOf("smb:home:42", "komga:home:", "komga::42", "komga: :42")) {
            assertEquals(path, "无效路径", (KomgaBridge.openKomgaBook(path, 0) as ComicLoadError).message)
        }
    }

    @Test
    fun failuresBecomeUserMessages() {
        assertEquals("认证失败", KomgaBridge.toUserMessage(WrappedCauseException("x", null)))
        assertEquals("认证失败", KomgaBridge.toUserMessage(RuntimeException("auth timeout")))
        assertEquals("连接超时", KomgaBridge.toUserMessage(RuntimeException("connection reset")))
        assertEquals("资源不存在", KomgaBridge.toUserMessage(RuntimeException("not found")))
        assertEquals("服务端不支持PDF转图，请检查Komga版本或配置", KomgaBridge.toUserMessage(ApiError("服务端不支持PDF转图(415)", null)))
        assertEquals("PDF页表为空，服务端可能未生成页表", KomgaBridge.toUserMessage(RuntimeException("PDF页表为空，服务端可能未生成页表")))
        assertEquals("打开失败", KomgaBridge.toUserMessage(RuntimeException()))
    }
}
