/*
 * Runs the NPU transport probe on the IO dispatcher and writes its result into Compose state and
 * SrSettings. Every result clears the probing flag and sets a status message, which is null on
 * PASS. PASS selects NPU in settings, engine state and the preference. BLOCKED moves an NPU engine
 * setting to GPU.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.sr.NpuTransportProbe
import com.dorvatix.sr.SrEngine
import com.dorvatix.sr.SrSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NpuEngineProbe(
    private val settings: SrSettings,
    private val scope: CoroutineScope,
    private val context: Context,
    private val npuPassed: MutableState<Boolean>,
    private val npuBlocked: MutableState<Boolean>,
    private val statusMessage: MutableState<String?>,
    private val probing: MutableState<Boolean>,
    private val engineState: MutableState<SrEngine>,
    private val srPreference: MutableState<SrEngine>,
) {
    suspend fun probe() {
        val result = withContext(Dispatchers.IO) {
            NpuTransportProbe.run(context)
        }
        val passed = result == NpuTransportProbe.Result.PASS
        npuPassed.value = passed
        // Read from settings, not derived from the probe result.
        npuBlocked.value = settings.npuDeviceBlock
        statusMessage.value = when (result) {
            NpuTransportProbe.Result.PASS -> null
            NpuTransportProbe.Result.BUSY -> "正在处理页面，请稍后再试"
            NpuTransportProbe.Result.BLOCKED -> "本机被系统封锁：已保持 GPU/CPU"
            NpuTransportProbe.Result.NO_MODEL -> "未装模型包"
            NpuTransportProbe.Result.FAILED -> "实测未通过：可重试，不影响 GPU/CPU"
        }
        // Reached only if the probe returns. If NpuTransportProbe.run throws, probing keeps its
        // value.
        probing.value = false
        // Only an engine currently set to NPU is changed; a GPU or CPU choice stays as it is.
        if (result == NpuTransportProbe.Result.BLOCKED && settings.engine == SrEngine.NPU) {
            settings.engine = SrEngine.GPU
            engineState.value = SrEngine.GPU
        }
        if (result == NpuTransportProbe.Result.PASS) {
            engineState.value = SrEngine.NPU
            settings.engine = SrEngine.NPU
            // Written in a new coroutine on scope, so it may land after probe returns.
            scope.launch { srPreference.value = SrEngine.NPU }
        }
    }
}
