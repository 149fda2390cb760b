package unnamed

import android.content.Context
import com.dorvatix.sr.NpuTransportProbe
import com.dorvatix.sr.SrSettings

/**
 * 在后台执行一次 NPU 传输探测，然后把结果写回各个状态。
 */
class NpuStatusUpdater(
  @JvmField val settings: SrSettings,
  @JvmField val context: Context,
  @JvmField val npuSupported: ValueHolder,
  @JvmField val npuDeviceBlocked: ValueHolder,
  @JvmField val statusMessage: ValueHolder,
  @JvmField val checking: ValueHolder,
  completion: Resumable?,
) : SuspendBlock(2, completion), Block2<Any?, Any?, Any?> {
  @JvmField var started: Boolean = false

  override fun create(value: Any?, completion: Resumable): Resumable {
    return NpuStatusUpdater(settings, context, npuSupported, npuDeviceBlocked, statusMessage, checking, completion)
  }

  override fun invoke(scope: Any?, completion: Any?): Any? {
    return (create(scope as TaskScope, completion as Resumable) as NpuStatusUpdater).invokeSuspend(Done.INSTANCE)
  }

  /**
   * On first entry, runs the probe on the background dispatcher. If that suspends, the resume
   * comes back with started set and the probe result in result.
   */
  override fun invokeSuspend(result: Any?): Any? {
    var outcome = result
    val started = this.started
    if (started) {
      if (!started) {
        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      Results.check(outcome)
    } else {
      Results.check(outcome)
      this.started = true
      outcome = Support.runIn(Dispatch.background, NpuProbeTask(context, null), this)
      val suspended = SuspendState.COROUTINE_SUSPENDED
      if (outcome === suspended) {
        return suspended
      }
    }
    val probeResult = outcome as NpuTransportProbe.Result
    // Only PASS marks NPU support. BUSY sets a retry message, and any other result clears it.
    // checking is cleared last.
    val ok = probeResult == NpuTransportProbe.Result.PASS
    npuSupported.setValue(ok)
    npuDeviceBlocked.setValue(settings.npuDeviceBlock)
    statusMessage.setValue(if (probeResult == NpuTransportProbe.Result.BUSY) "正在处理页面，请稍后再测" else null)
    checking.setValue(false)
    return Done.INSTANCE
  }
}
