/*
 * Recompose callback for a row layout: it stores the arguments of one TextStyles.layoutRow call
 * and, when Compose invokes it with a composer, repeats that call with the same values.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;

public final class ParamForwardingInvoker implements ComposeInvoker {
   public final Modifier2 modifier;
   public final HorizontalArrangement arrangement;
   public final NestedScrollHandler scrollHandler;
   public final VerticalBias verticalBias;
   /**
    * $dirty and $changed are forwarded unchanged on every call.
    */
   public final int $dirty;
   public final int $changed;
   public final ComposableLambda content;
   public final int changedFlags;
   public final byte defaultFlags;

   public ParamForwardingInvoker(Modifier2 modifier, HorizontalArrangement arrangement, NestedScrollHandler scrollHandler, VerticalBias verticalBias, int dirty, int changed, ComposableLambda content, int changedFlags, int defaultFlags) {
      this.modifier = modifier;
      this.arrangement = arrangement;
      this.scrollHandler = scrollHandler;
      this.verticalBias = verticalBias;
      this.$dirty = dirty;
      this.$changed = changed;
      this.content = content;
      this.changedFlags = changedFlags;
      // Narrowed to its low 8 bits when stored.
      this.defaultFlags = (byte) defaultFlags;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      ComposerScope scope = (ComposerScope) composer;
      // The incoming changed argument is ignored; the flags come from the stored value with bit 0
      // set, then passed through ClassifierBase.adjustChangedFlags.
      int flags = ClassifierBase.adjustChangedFlags(this.changedFlags | 1);
      TextStyles.layoutRow(this.modifier, this.arrangement, this.scrollHandler, this.verticalBias, this.$dirty, this.$changed, this.content, scope, flags, this.defaultFlags);
      return Unit.INSTANCE;
   }
}
