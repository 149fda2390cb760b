/*
 * Restart lambda that calls BrowseRemoteScreen again with the stored delay, action, handler and
 * fallback when Compose recomposes that scope.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class TimedPageRunner implements ComposeInvoker {
   public final long delayMillis;
   public final Function0 action;
   public final ComposeInvoker handler;
   public final Function0 fallback;

   public TimedPageRunner(long delayMillis, Function0 action, ComposeInvoker handler, Function0 fallback, int changed) {
      this.delayMillis = delayMillis;
      this.action = action;
      this.handler = handler;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      Composer scope = (Composer) composer;
      // The flags passed on are derived from the constant 1, not from changedArg.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // The Function0 fields are cast to Action here, so the objects stored in them must also
      // implement Action.
      WebDavBrowseKt.BrowseRemoteScreen(this.delayMillis, (Action) this.action, this.handler, (Action) this.fallback, scope, changed);
      return Unit.INSTANCE;
   }
}
