/*
 * Single-action callback that resets or updates one Compose MutableState, with kind picking the
 * operation. Most kinds store a constant: true, false, 0, 1, null, an empty string or the empty
 * list. Kind 9 toggles a Boolean and kind 19 cycles an Int through 0, 1, 2. Kind 8 pushes the
 * state's Int into SrCore's settings and then notifies SrPipeline. Any kind outside 0 to 28 leaves
 * the state unchanged.
 */
package unnamed;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dorvatix.sr.SrCore;
import com.dorvatix.sr.SrPipeline;

public final class SrSettingsToggle implements Action {
   /**
    * Picks the branch in invoke; each value from 0 to 28 has its own case, even where several
    * cases do the same thing.
    */
   public final byte kind;
   public final MutableState state;

   public SrSettingsToggle(MutableState state, byte kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      EmptyList empty = EmptyList.INSTANCE;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      switch (kind) {
      case 0:
         state.setValue(true);
         return unit;
      case 1:
         state.setValue(true);
         return unit;
      case 2:
         state.setValue(true);
         return unit;
      case 3:
         state.setValue(false);
         return unit;
      case 4:
         state.setValue(null);
         return unit;
      case 5:
         state.setValue(true);
         return unit;
      case 6:
         state.setValue(false);
         return unit;
      case 7:
         state.setValue(false);
         return unit;
      case 8:
         // The state must hold a Number here; its int value becomes the area downscale strength
         // before onSettingsChanged runs.
         SrCore.INSTANCE.getSettings().setAreaDownscaleStrength(((Number) state.getValue()).intValue());
         SrPipeline.INSTANCE.onSettingsChanged();
         return unit;
      case 9:
         // The state must hold a non-null Boolean, since a null would fail when unboxed.
         state.setValue(!(Boolean) state.getValue());
         return unit;
      case 10:
         state.setValue(0);
         return unit;
      case 11:
         state.setValue(0);
         return unit;
      case 12:
         state.setValue(empty);
         return unit;
      case 13:
         state.setValue(1);
         return unit;
      case 14:
         state.setValue(empty);
         return unit;
      case 15:
         state.setValue(false);
         return unit;
      case 16:
         state.setValue(false);
         return unit;
      case 17:
         state.setValue(true);
         return unit;
      case 18:
         state.setValue(empty);
         return unit;
      case 19:
         // Cycles 0, 1, 2 and back to 0; for example 2 becomes (2 + 1) % 3 = 0.
         state.setValue((((Number) state.getValue()).intValue() + 1) % 3);
         return unit;
      case 20:
         state.setValue(false);
         return unit;
      case 21:
         state.setValue("");
         return unit;
      case 22:
         state.setValue(false);
         return unit;
      case 23:
         state.setValue(null);
         return unit;
      case 24:
         state.setValue(false);
         return unit;
      case 25:
         state.setValue(empty);
         return unit;
      case 26:
         state.setValue(null);
         return unit;
      case 27:
         state.setValue(true);
         return unit;
      case 28:
         state.setValue(false);
         return unit;
      }
      return unit;
   }
}
