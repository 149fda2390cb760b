/*
 * Function0 that calls handleAction on the host and returns Unit; kind 0 and every other kind
 * value make the identical call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
   public final byte kind;
   public final ComposeHost host;

   public ActionDispatcher(ComposeHost host, byte kind) {
      this.kind = kind;
      this.host = host;
   }

   @Override
   public Object invoke() {
      ComposeHost host = this.host;
      switch (this.kind) {
         case 0:
            host.handleAction();
            return Unit.INSTANCE;
         default:
            host.handleAction();
            return Unit.INSTANCE;
      }
   }
}
