/*
 * A coroutine continuation step that rethrows a failed result through throwOnFailure and otherwise
 * returns the received value unchanged.
 */
package unnamed;

public final class ResumableAction extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    return result;
  }
  
  public ResumableAction(kotlin.coroutines.Continuation completion, kotlin.coroutines.CoroutineContext context) {
    super(completion, context);
  }
}
