/*
 * Launches a failing coroutine in a scope whose context holds a ScopeExceptionHandler, so the
 * uncaught error reaches that handler, then checks WifiTransferService's static state. Kind 4 must
 * set running to false and clear folderUriString. Kind 1 must leave both as set. Each test sets
 * the state before the failure, because it is static and shared across tests.
 */
package unnamed

import com.dorvatix.wifitransfer.WifiTransferService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failure in the Wi-Fi transfer scope reaches the handler and marks the service stopped. */
@RunWith(RobolectricTestRunner::class)
class ScopeExceptionHandlerTest {
    private fun failIn(kind: Byte) = runBlocking {
        val handler = ScopeExceptionHandler(CoroutineExceptionHandler.Key, kind)
        // With the handler in the scope's context, the failing launch's error goes to it. join
        // waits until the handler has run.
        CoroutineScope(SupervisorJob() + handler).launch { error("boom") }.join()
    }

    @Test
    fun transferScopeFailureResetsTheServiceState() {
        WifiTransferService.running = true
        WifiTransferService.folderUriString = "content://tree/comics"
        failIn(4)
        assertFalse(WifiTransferService.running)
        assertNull(WifiTransferService.folderUriString)
    }

    @Test
    fun silentKindsLeaveTheServiceStateAlone() {
        WifiTransferService.running = true
        WifiTransferService.folderUriString = "content://tree/comics"
        failIn(1)
        assertTrue(WifiTransferService.running)
        assertEquals("content://tree/comics", WifiTransferService.folderUriString)
        // The static fields are put back, so later tests do not start with the service marked
        // running.
        WifiTransferService.running = false
        WifiTransferService.folderUriString = null
    }
}
