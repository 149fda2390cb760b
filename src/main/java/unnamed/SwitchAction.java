/*
 * One action class whose behaviour is picked by a code. On each invoke it writes a fixed value
 * into the shared MutableState, or flips it for code 0.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SwitchAction implements Action {
   /**
    * Codes 0 to 28 have their own cases; any other byte, including a negative one, falls to the
    * default branch, which stores TRUE.
    */
   public final byte value;
   public final MutableState state;

   public SwitchAction(MutableState state, byte value) {
      this.value = value;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.value) {
         case 0:
            // Code 0 flips a boolean, so the state must already hold a Boolean: null fails on
            // unboxing, and any other type fails the cast.
            MutableState state = this.state;
            state.setValue(!((Boolean)state.getValue()));
            return Unit.INSTANCE;
         case 1:
            // Codes 1 and 2 both store the boxed Integer -1, so the state holds an Integer rather
            // than a Boolean afterwards.
            this.state.setValue(-1);
            return Unit.INSTANCE;
         case 2:
            this.state.setValue(-1);
            return Unit.INSTANCE;
         case 3:
            // Codes 3 and 7 clear the state to null.
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 4:
            // FALSE is stored for codes 4 to 6, 10, 11 and 15 to 28; TRUE is stored for 8, 9 and
            // 12 to 14.
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 5:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 6:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 7:
            this.state.setValue(null);
            return Unit.INSTANCE;
         case 8:
            // Worked example: code 9 stores TRUE, code 10 stores FALSE, and code 29 reaches the
            // default branch and stores TRUE.
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 9:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 10:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 13:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 14:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 15:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 16:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 17:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 18:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 19:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 20:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 21:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 22:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 23:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 24:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 25:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 26:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 27:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 28:
            this.state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         default:
            this.state.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
