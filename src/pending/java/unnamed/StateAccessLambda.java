/*
 * Action over one MutableState. Type 0 writes Unit into the state and returns Unit. Type 1 reads
 * the state as an Offset, and any other type reads it as a RippleAlpha; the cast throws if the
 * state holds another type.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class StateAccessLambda extends LambdaBase implements Action {
   public final MutableState state;

   public StateAccessLambda(MutableState state, byte type) {
      super(0);
      this.type = type;
      this.state = state;
   }

   public final byte type;

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         Unit unit = Unit.INSTANCE;
         // Every call writes the same Unit instance again.
         this.state.setValue(unit);
         return unit;
      case 1:
         return (Offset)this.state.getValue();
      default:
         return (RippleAlpha)this.state.getValue();
      }
   }
}
