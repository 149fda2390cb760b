package unnamed

import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor

/**
 * Robolectric empties the main looper between tests: a dispatch that Compose's main dispatcher (one
 * for the whole run) had scheduled is dropped, and it then waits on it for good, running nothing
 * more. Clearing its two "scheduled" flags lets it schedule again. A frame that a background thread
 * asks for while Robolectric resets the main Choreographer leaves that one "scheduled" with its
 * message dropped, and no frame comes again: Robolectric's own reset, run once more, clears it.
 */
object ComposeMainDispatcher {
    @JvmStatic
    fun reset() {
        Class.forName("org.robolectric.shadows.ShadowPausedChoreographer").getDeclaredMethod("resetChoreographers")
            .apply { isAccessible = true }.invoke(null)
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (name in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            dispatcher.javaClass.getDeclaredField(name).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
    }
}
