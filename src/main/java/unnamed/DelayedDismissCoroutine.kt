package unnamed

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** 延迟后若仍处于显示状态，则关闭显示并调用 applyImmersiveMode */
internal suspend fun delayedDismissCoroutine(
    delayMs: Long,
    showControlsState: MutableState<Boolean>,
    activity: Activity?,
    immersiveState: MutableState<Any?>
) {
    delay(delayMs)
    // Re-checked after the delay so controls reopened or closed meanwhile are not toggled again;
    // immersive mode is reapplied only when this call hides them.
    if (showControlsState.value) {
        showControlsState.value = false
        applyImmersiveMode(activity, immersiveState)
    }
}

/** Hides the system bars again as the reader config asks, once the controls are gone. */
private fun applyImmersiveMode(activity: Activity?, immersiveState: MutableState<Any?>) {
    val config = immersiveState.value as? com.dorvatix.data.ReaderConfig ?: return
    activity ?: return
    activity.runOnUiThread(SystemBarsHider(activity, config.isImmersiveMode, config.hideNavBarInReader, config.isKeepScreenOn))
}
