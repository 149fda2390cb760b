/*
 * Function that takes a Composer and calls one of five composables, chosen by type, with the
 * captured modifier, color source and flags. The second argument is not read; each branch returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ForwardingFunction2 implements SuspendFunction2 {
   public final byte type;
   public final Modifier2 scope;
   public final ColorSource context;
   public final int flags;

   public ForwardingFunction2(Modifier2 scope, ColorSource context, int flags, byte type) {
      this.type = type;
      this.scope = scope;
      this.context = context;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      byte type = this.type;
      Unit unit = Unit.INSTANCE;
      // flags is fixed when this object is built, so every call passes the same base value.
      int flags = this.flags;
      ColorSource context = this.context;
      Modifier2 scope = this.scope;
      Composer composer = (Composer)composerArg;

      switch (type) {
         case 0:
            // Setting the low bit before updateChangedFlags changes, for example, flags 6 into 7.
            BuildersKt2.ColorBox(scope, context, composer, BitMath.updateChangedFlags(flags | 1));
            return unit;
         case 1:
            BuildersKt2.ColorRow(scope, context, composer, BitMath.updateChangedFlags(flags | 1));
            return unit;
         case 2:
            // Type 2 calls HeaderRow, and type 3 below calls ColorPanel.
            ComposeHelpers.HeaderRow(scope, context, composer, BitMath.updateChangedFlags(flags | 1));
            return unit;
         case 3:
            TimeoutKt.ColorPanel(scope, context, composer, BitMath.updateChangedFlags(flags | 1));
            return unit;
         // Every type from 4 up falls through to ColorCard.
         default:
            TimeoutKt.ColorCard(scope, context, composer, BitMath.updateChangedFlags(flags | 1));
            return unit;
      }
   }
}
