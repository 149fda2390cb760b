/*
 * Compose lambda wrapper that draws renderer content with a stored slot and argument, or skips to
 * the end of its group when the composer reports the call can be skipped.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ConditionalBlock implements ComposeInvoker {
   public final Object arg;
   public final Modifier renderer;
   public final int slot;

   public ConditionalBlock(int slot, Modifier renderer, Object arg) {
      this.renderer = renderer;
      this.slot = slot;
      this.arg = arg;
   }

   @Override
   public final Object invoke(Object scope, Object changed) {
      Composer composer = (Composer)scope;
      int flags = ((Number)changed).intValue();
      // The call counts as active unless the low two bits of the changed flags equal 2. Bit 0
      // alone is passed as the force flag. Example: flags 2 gives active false and forced 0.
      boolean active = (flags & 3) != 2;
      int forced = flags & 1;
      ComposerState state = (ComposerState)composer;
      if(state.shouldExecute(forced, active)) {
         int slot = this.slot;
         Object arg = this.arg;
         this.renderer.content(slot, arg, state, 0);
      } else {
         state.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
