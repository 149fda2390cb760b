package unnamed;

public final class ResumableAction extends InterceptableContinuation {
  public Object invokeSuspend(Object result) {
    // A failure result is rethrown, and a success value is returned as is.
    ResultKt.throwOnFailure(result);
    return result;
  }
  
  public ResumableAction(Continuation completion, ElementContext context) {
    super(completion, context);
  }
}
