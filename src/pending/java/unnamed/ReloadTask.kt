/*
 * Starts a ScanTask for source and uri through Support.runIn on Dispatch.background, using the
 * suspend-block protocol. invoke makes a fresh instance through create and calls invokeSuspend. On
 * first entry that sets started and passes itself as the continuation; on the resume it checks and
 * returns the delivered result. The two tag branches match except for the ScanTask tag: tag 0
 * starts ScanTask tag 1, and any other tag starts ScanTask tag 0.
 */
package unnamed

import android.net.Uri

/**
 * Runs a [ScanTask] for [source] and [uri] on the background dispatcher; [tag] selects the scan variant.
 */
class ReloadTask(
  @JvmField val tag: Byte,
  completion: Resumable?,
  @JvmField val source: BrowseEntryMapper,
  @JvmField val uri: Uri,
) : SuspendBlock(2, completion), Block2<Any?, Any?, Any?> {
  /**
   * False until the scan is launched; true means this entry is the resume carrying the scan's
   * result.
   */
  @JvmField var started: Boolean = false

  override fun create(value: Any?, completion: Resumable): Resumable {
    val tag = this.tag
    val uri = this.uri
    val source = this.source
    // Tag 0 is kept and any other tag collapses to 1, e.g. a task tagged 5 yields a copy tagged 1.
    return when (tag) {
      0.toByte() -> ReloadTask(0.toByte(), completion, source, uri)
      else -> ReloadTask(1.toByte(), completion, source, uri)
    }
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    val tag = this.tag
    val unit = Done.INSTANCE
    val scope = o as TaskScope
    val completion = o1 as Resumable
    return when (tag) {
      0.toByte() -> (create(scope, completion) as ReloadTask).invokeSuspend(unit)
      else -> (create(scope, completion) as ReloadTask).invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val tag = this.tag
    val uri = this.uri
    val source = this.source
    val suspended = SuspendState.COROUTINE_SUSPENDED
    var outcome = result
    when (tag) {
      0.toByte() -> {
        val started = this.started
        if (started) {
          if (started) {
            Results.check(outcome)
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          Results.check(outcome)
          // Set before launching so that resuming this object returns the result instead of
          // starting a second scan.
          this.started = true
          // Passing this as the continuation means a suspended scan later resumes invokeSuspend
          // with its result.
          outcome = Support.runIn(Dispatch.background, ScanTask(1.toByte(), null, source, uri), this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      else -> {
        val started = this.started
        if (started) {
          if (started) {
            Results.check(outcome)
          } else {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          Results.check(outcome)
          this.started = true
          // The non-zero branch differs only here, launching ScanTask with tag 0.
          outcome = Support.runIn(Dispatch.background, ScanTask(0.toByte(), null, source, uri), this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
  }
}
