/*
 * Runs an NPU transport probe on the IO dispatcher and writes its outcome into four Compose
 * states, using the coroutine-body protocol. invoke builds a fresh copy through create and starts
 * it. invokeSuspend either launches the probe or, when resumed, takes the probe's value. The
 * started flag tells the first entry from the resume, so the state writes happen only once a probe
 * result is in hand, whether it came back at once or later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.dorvatix.sr.NpuTransportProbe
import com.dorvatix.sr.SrSettings
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在后台执行一次 NPU 传输探测，然后把结果写回各个状态。
 */
class NpuStatusUpdater(
  @JvmField val settings: SrSettings,
  @JvmField val appContext: Context,
  @JvmField val npuSupported: MutableState<Any?>,
  @JvmField val npuDeviceBlocked: MutableState<Any?>,
  @JvmField val statusMessage: MutableState<Any?>,
  @JvmField val checking: MutableState<Any?>,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  /**
   * False on the first entry and set just before the probe starts, so a later entry with it true
   * is the resume that carries the probe result.
   */
  @JvmField var started: Boolean = false

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return NpuStatusUpdater(settings, appContext, npuSupported, npuDeviceBlocked, statusMessage, checking, completion as Continuation<Any?>)
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    // Each invoke works on a new instance from create, so its started flag begins false regardless
    // of earlier runs.
    return (create(scope as CoroutineScope, completion as Continuation<*>) as NpuStatusUpdater).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    var outcome = result.getOrNull()
    val started = this.started
    if (started) {
      if (!started) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      result.throwOnFailure()
    } else {
      result.throwOnFailure()
      // Set before starting the probe so that, if it suspends, resuming this object falls into the
      // result branch instead of probing again.
      this.started = true
      outcome = (suspend { withContext(Dispatchers.IO, NpuProbeCoroutine(appContext, null) as suspend CoroutineScope.() -> Any?) })
        .startCoroutineUninterceptedOrReturn(this as Continuation<Any?>)
      val suspended = COROUTINE_SUSPENDED
      // This object is the probe's continuation, so returning the marker hands control back; the
      // state writes run when it is resumed.
      if (outcome === suspended) {
        return suspended
      }
    }
    val probeResult = outcome as NpuTransportProbe.Result
    val ok = probeResult == NpuTransportProbe.Result.PASS
    npuSupported.value = ok
    npuDeviceBlocked.value = settings.npuDeviceBlock
    // Only a BUSY result sets a message; PASS or any other result clears it to null.
    statusMessage.value = if (probeResult == NpuTransportProbe.Result.BUSY) "正在处理页面，请稍后再测" else null
    // Cleared last, after support, block flag and message are already updated.
    checking.value = false
    return Unit
  }
}
