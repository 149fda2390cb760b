package unnamed

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between tests: a dispatch that Compose's main dispatcher (one
 * for the whole run) had scheduled is dropped, and it then waits on it for good, running nothing
 * more. Clearing its two "scheduled" flags lets it schedule again.
 */
object ComposeMainDispatcher {
    @JvmStatic
    fun reset() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
