package unnamed;

/**
 * Composable wrapper that forwards its captured arguments to the remote browse screen.
 */
public final class TimedPageRunner implements ComposeInvoker {
   public final long delayMillis;
   public final ActionCallback action;
   public final ComposeInvoker handler;
   public final ActionCallback fallback;

   /**
    * The changed argument is not stored; invoke always passes the bits computed from 1.
    */
   public TimedPageRunner(long delayMillis, ActionCallback action, ComposeInvoker handler, ActionCallback fallback, int changed) {
      this.delayMillis = delayMillis;
      this.action = action;
      this.handler = handler;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ComposerScope scope = (ComposerScope) composer;
      // Forces bit 0 so the callee recomposes rather than skipping.
      int changed = ClassifierBase.changedBits(1);
      WebDavBrowseKt.BrowseRemoteScreen(this.delayMillis, this.action, this.handler, this.fallback, scope, changed);
      return Unit.INSTANCE;
   }
}
