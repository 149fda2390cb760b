/*
 * Forwards dispatch, dispatchYield, isDispatchNeeded and limitedParallelism to the dispatcher
 * chosen by resolveDispatcher. That choice rests on an int state read volatilely through Unsafe,
 * at a field offset found once when the class loads. While the state reads 1, the value the
 * constructor sets, work goes to SharedDispatchers.DEFAULT; any other value routes it to delegate.
 */
package unnamed;

public final class DeferredDispatcher extends TaskDispatcher {
   public static final long STATE_OFFSET;
   public final TaskDispatcher delegate;
   // Looked up by name through Unsafe below.
   public volatile int l;

   static {
      try {
         // The offset is looked up by the field name "l", so renaming that field makes class
         // initialization fail. The failure is rethrown unchecked.
         STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(DeferredDispatcher.class.getDeclaredField("l"));
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   public DeferredDispatcher(TaskDispatcher delegate) {
      this.delegate = delegate;
      this.l = 1;
   }

   @Override
   public final void dispatch(ElementContext context, Runnable block) {
      this.resolveDispatcher().dispatch(context, block);
   }

   @Override
   public final void dispatchYield(ElementContext context, Runnable block) {
      this.resolveDispatcher().dispatchYield(context, block);
   }

   @Override
   public final boolean isDispatchNeeded(ElementContext context) {
      return this.resolveDispatcher().isDispatchNeeded(context);
   }

   @Override
   public final TaskDispatcher limitedParallelism(int parallelism) {
      return this.resolveDispatcher().limitedParallelism(parallelism);
   }

   /**
    * The choice is made afresh on every call, so a state change applies from the next dispatch
    * onward. A dispatcher returned by limitedParallelism comes from whichever target was current
    * at that moment.
    */
   public final TaskDispatcher resolveDispatcher() {
      if (UnsafeAccess.UNSAFE.getIntVolatile(this, STATE_OFFSET) == 1) {
         return SharedDispatchers.DEFAULT;
      }
      return this.delegate;
   }

   @Override
   public final String toString() {
      return "DeferredDispatchCoroutineDispatcher(delegate=" + this.delegate + ")";
   }

   /**
    * The unchecked cast to T is erased at runtime, which lets a checked throwable escape without
    * being declared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
