/*
 * Polls NpuModelRegistry up to 30 times, two seconds apart, refreshing it on the IO dispatcher and
 * writing into resultState whether a package exists, stopping at the first hit.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.sr.NpuModelRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private suspend fun pollNpuModel(
    context: Context,
    packageNameState: MutableState<String?>,
    resultState: MutableState<Boolean>,
    attemptLimitState: MutableState<Number>,
) {
    val repeats = attemptLimitState.value.toInt()
    if (repeats <= 0) return
    // attemptLimitState only decides whether polling starts, and the pass count is fixed at 30.
    for (i in 0 until 30) {
        delay(2000)
        withContext(Dispatchers.IO) { NpuModelRegistry.refresh(context) }
        // A missing or non-numeric package name is looked up as -1.
        val hasModel = NpuModelRegistry.hasPackageFor(packageNameState.value?.toIntOrNull() ?: -1)
        resultState.value = hasModel
        if (hasModel) {
            break
        }
    }
}
