/*
 * Scoped coroutine that treats ChildCancellation from a child as handled without cancelling
 * itself, and passes any other exception to cancelImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ExceptionFilter extends ScopedCoroutine {
  public ExceptionFilter(Continuation continuation, ElementContext context) {
    super(continuation, context);
  }

  @Override
  public final boolean childCancelled(Throwable exception) {
    if (exception instanceof ChildCancellation) {
      return true;
    }
    return this.cancelImpl(exception);
  }

}
