/*
 * Compose lambda wrapper that calls dispatcher.render with the stored event and the composer,
 * passing updateChangedFlags(7) as the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateTransitionAction implements ComposeInvoker {
   public final StateDispatcher dispatcher;
   public final Function0 event;
   public final byte mode;

   public StateTransitionAction(StateDispatcher dispatcher, Function0 event, int flags, byte mode) {
      this.mode = mode;
      this.dispatcher = dispatcher;
      this.event = event;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Function0 event = this.event;
      StateDispatcher dispatcher = this.dispatcher;
      Composer composer = (Composer)scope;
      ((Integer)changed).getClass();
      switch(mode) {
      case 0:
         dispatcher.render(event, composer, ComposeFlags.updateChangedFlags(7));
         return unit;
      default:
         dispatcher.render(event, composer, ComposeFlags.updateChangedFlags(7));
         return unit;
      }
   }
}
