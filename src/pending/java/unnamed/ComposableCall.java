/*
 * Function object that calls BookCoverImage again with the arguments captured at creation. invoke
 * takes the Composer as its first argument and ignores the changed value passed as the second. It
 * forwards the stored flags, with the lowest bit set, through updateChangedFlags. The last
 * constructor argument is stored as a byte, so only its low eight bits survive.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class ComposableCall implements ComposeInvoker {
   public final SourceQuery context;
   public final Modifier callback;
   public final ImageVector modifier;
   public final float strength;
   public final int flags;
   public final byte mask;

   public ComposableCall(SourceQuery context, Modifier callback, ImageVector modifier, float strength, int flags, int mask) {
      this.context = context;
      this.callback = callback;
      this.modifier = modifier;
      this.strength = strength;
      this.flags = flags;
      this.mask = (byte) mask;
   }

   @Override
   public Object invoke(Object value, Object changed) {
      Composer composer = (Composer) value;
      ((Number) changed).intValue();
      ComposeHelpers.BookCoverImage(this.context, this.callback, this.modifier, this.strength, composer, BitMath.updateChangedFlags(this.flags | 1), this.mask);
      return Unit.INSTANCE;
   }
}
