/*
 * Coroutine body that probes the NPU on the IO dispatcher and publishes the device count and model
 * readiness into state holders. When the native engine is not loaded, it only sets loadingState to
 * true and returns.
 */
package unnamed

import android.content.Context
import com.dorvatix.sr.QnnEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NpuInitializer(
    private val loadingState: StateHolder<Boolean>,
    private val context: Context,
    private val countState: StateHolder<Int>,
    private val readyState: StateHolder<Boolean>,
    private val visibleState: StateHolder<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!QnnEngine.nativeLoaded) {
            loadingState.value = true
            return
        }

        val (devices, modelReady) = withContext(Dispatchers.IO, NpuProbeTask(context, null, 10.toByte()))
        countState.value = devices
        readyState.value = modelReady
        loadingState.value = true

        // visibleState is false when there are no devices or the model is ready; only otherwise
        // does the extra IO check decide it.
        visibleState.value = if (devices <= 0 || modelReady) {
            false
        } else {
            withContext(Dispatchers.IO, NpuCheckTask(context, devices, null, 4.toByte()))
        }

        // Any Throwable from logging is swallowed, so the states above stay set.
        try {
            AppHelpers.log("sr: npu ui a=$devices m=$modelReady d=${visibleState.value}")
        } catch (ignored: Throwable) {
        }
    }
}
