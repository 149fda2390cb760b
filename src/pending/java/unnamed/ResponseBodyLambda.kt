/*
 * Reads the body of an HTTP response, using the suspend-block protocol. invoke casts its
 * arguments, makes a fresh instance through create and calls invokeSuspend. On first entry,
 * invokeSuspend marks itself started and hands itself to ResponseBodies.readBody as the
 * continuation. Either that call's value or the suspended marker is returned straight to the
 * caller, and a later resume checks and returns the body it is given. All three tag branches run
 * the same steps on the same response, so tag changes nothing about what is read.
 */
package unnamed

import io.ktor.client.statement.HttpResponse

/** Reads the body of [response]; [tag] only tells the variants apart. */
class ResponseBodyLambda(
  @JvmField val response: HttpResponse,
  completion: Resumable?,
  @JvmField val tag: Byte,
) : SuspendBlock(2, completion), Block2<Any?, Any?, Any?> {
  /**
   * False until readBody has been called; a true value marks the entry as the resume that delivers
   * the body.
   */
  @JvmField var started: Boolean = false

  override fun create(value: Any?, completion: Resumable): Resumable {
    // Tags 0 and 1 are kept and any other tag becomes 2, e.g. a block tagged 9 yields a copy
    // tagged 2.
    return when (tag) {
      0.toByte() -> ResponseBodyLambda(response, completion, 0.toByte())
      1.toByte() -> ResponseBodyLambda(response, completion, 1.toByte())
      else -> ResponseBodyLambda(response, completion, 2.toByte())
    }
  }

  override fun invoke(o: Any?, o1: Any?): Any? {
    val tag = this.tag
    val unit = Done.INSTANCE
    // The first argument must be a TaskScope and the second a Resumable, otherwise these casts
    // throw ClassCastException before any work starts.
    val scope = o as TaskScope
    val completion = o1 as Resumable
    return when (tag) {
      0.toByte() -> (create(scope, completion) as ResponseBodyLambda).invokeSuspend(unit)
      1.toByte() -> (create(scope, completion) as ResponseBodyLambda).invokeSuspend(unit)
      else -> (create(scope, completion) as ResponseBodyLambda).invokeSuspend(unit)
    }
  }

  override fun invokeSuspend(result: Any?): Any? {
    val tag = this.tag
    val response = this.response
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
          // Set before reading so that a resume goes to the result check instead of reading the
          // body again.
          this.started = true
          // If readBody suspends, the marker is returned and this object is resumed later with the
          // body; otherwise the body is returned at once.
          outcome = ResponseBodies.readBody(response, this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      1.toByte() -> {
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
          // Same read as tag 0; the branch exists only because the tag is switched on.
          outcome = ResponseBodies.readBody(response, this)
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
          // Same read again for every tag other than 0 and 1.
          outcome = ResponseBodies.readBody(response, this)
          if (outcome === suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
    }
  }
}
