/*
 * Holds every argument of one ComposableSupport.render call in final fields and replays that call
 * from invoke, which takes a Composer and an int as its two arguments. The int is unboxed but its
 * value is not used. The flags passed on come from changedFlags with bit 0 set, and defaultFlags
 * is passed through unchanged, so repeated invokes render with identical inputs.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.Unit;

/**
 * Captures all arguments so the composable can be re-invoked with the same inputs when its scope
 * recomposes.
 */
public final class ComposableInvokeLambda extends ArityLambda implements ComposeInvoker {
   public final ActionCallback onClick;
   public final Modifier shape;
   public final ModalBottomSheetState border;
   public final float elevation;
   public final ButtonColors colors;
   public final long containerColor;
   public final long contentColor;
   public final long disabledColor;
   public final ComposeInvoker content;
   public final ComposeInvoker trailingContent;
   public final InteractionSource interactionSource;
   public final ComposableLambda textStyle;
   /**
    * Kept as received; bit 0 is added only in invoke, so the stored value itself is never altered.
    */
   public final int changedFlags;
   public final short defaultFlags;

   public ComposableInvokeLambda(ActionCallback onClick, Modifier shape, ModalBottomSheetState border, float elevation, ButtonColors colors, long containerColor, long contentColor, long disabledColor, ComposeInvoker content, ComposeInvoker trailingContent, InteractionSource interactionSource, ComposableLambda textStyle, int changedFlags, int defaultFlags) {
      // Passes 2, matching the two parameters of invoke.
      super(2);
      this.onClick = onClick;
      this.shape = shape;
      this.border = border;
      this.elevation = elevation;
      this.colors = colors;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.disabledColor = disabledColor;
      this.content = content;
      this.trailingContent = trailingContent;
      this.interactionSource = interactionSource;
      this.textStyle = textStyle;
      this.changedFlags = changedFlags;
      // Narrowed to short here, so only the low 16 bits of defaultFlags are kept.
      this.defaultFlags = (short)defaultFlags;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      // The first argument must be a Composer, or this cast throws ClassCastException.
      Composer composer = (Composer)o;
      ((Number)o1).intValue();
      // Sets bit 0 so the re-invoked call is forced to recompose.
      int flags = BitMath.updateFlags(this.changedFlags | 1);
      short defaults = this.defaultFlags;
      // Arguments follow field declaration order, with composer placed after textStyle and before
      // the two flag values. Reordering them would send values to the wrong parameters wherever
      // types coincide, such as the three long color values.
      ComposableSupport.render(this.onClick, this.shape, this.border, this.elevation, this.colors, this.containerColor, this.contentColor, this.disabledColor, this.content, this.trailingContent, this.interactionSource, this.textStyle, composer, flags, defaults);
      return Unit.INSTANCE;
   }
}
