package unnamed;

public abstract class InterceptableContinuation extends BaseContinuation {
   private final ElementContext _context;
   private transient Continuation intercepted;

   public InterceptableContinuation(Continuation completion, ElementContext context) {
      super(completion);
      this._context = context;
   }

   public InterceptableContinuation(Continuation completion) {
      // When there is no completion there is no context either, so getContext would then throw.
      this(completion, completion != null ? completion.getContext() : null);
   }

   @Override
   public ElementContext getContext() {
      ElementContext context = this._context;
      // Fails fast with a NullPointerException when there is no context.
      context.getClass();
      return context;
   }

   public final Continuation intercepted() {
      Continuation intercepted = this.intercepted;
      if (intercepted == null) {
         ContinuationInterceptor interceptor = (ContinuationInterceptor) this.getContext().get(Key2.KEY);
         // Falls back to this when there is no interceptor or it declines, and the result is
         // cached.
         if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
            intercepted = this;
         }
         this.intercepted = intercepted;
      }

      return intercepted;
   }

   @Override
   public void releaseIntercepted() {
      Continuation intercepted = this.intercepted;
      // Nothing is released when interception fell back to this continuation itself.
      if (intercepted != null && intercepted != this) {
         ContextElement element = this.getContext().get(Key2.KEY);
         element.getClass();
         ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
      }

      // marks this continuation as finished
      this.intercepted = ReleasedContinuation.INSTANCE;
   }
}
