package unnamed;

public final class NoopExceptionHandler extends ExceptionHandlerBase {
   public NoopExceptionHandler(Job2 parent) {
      super(parent);
   }

   /**
    * Returning false means this handler never takes on a child's cancellation.
    */
   @Override
   public final boolean childCancelled(Throwable cause) {
      return false;
   }
}
