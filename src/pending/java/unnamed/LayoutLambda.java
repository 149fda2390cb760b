/*
 * Holds every argument of a list-item call so that the same item can be drawn later from a
 * composer alone, through invoke.
 */
package unnamed;

public final class LayoutLambda implements ComposeInvoker {
   public final ActionCallback bottom;
   public final boolean enabled;
   public final Callback leading;
   public final int leadingLayout;
   public final Modifier2 modifier;
   public final boolean selected;
   /**
    * A packed long that is carried through unchanged to listItem.
    */
   public final long shape;
   public final ActionCallback top;
   public final ActionCallback trailing;
   public final Callback onChange;
   public final int trailingLayout;

   public LayoutLambda(int leadingLayout, int trailingLayout, Callback leading, ActionCallback top, ActionCallback bottom, ActionCallback trailing, boolean enabled, boolean selected, long shape, Callback onChange, Modifier2 modifier, int unusedFlags) {
      this.leadingLayout = leadingLayout;
      this.trailingLayout = trailingLayout;
      this.leading = leading;
      this.top = top;
      this.bottom = bottom;
      this.trailing = trailing;
      this.enabled = enabled;
      this.selected = selected;
      this.shape = shape;
      this.onChange = onChange;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ComposerScope scope = (ComposerScope)composer;
      // The flags word is derived from the constant 7 through updateChangedFlags and is passed to
      // listItem along with every captured argument, in constructor order.
      int flags = ComposeFlags.updateChangedFlags(7);
      ApkFiles.listItem(this.leadingLayout, this.trailingLayout, this.leading, this.top, this.bottom, this.trailing, this.enabled, this.selected, this.shape, this.onChange, this.modifier, scope, flags);
      return UnitResult.INSTANCE;
   }
}
