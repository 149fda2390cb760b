/*
 * Plain mutable bag of UI state fields with no methods; callers read and write the fields
 * directly.
 */
package unnamed;

public final class ViewStateHolder {
   public Object value;
   public ComposeInvoker onChange;
   public DrawModifier owner;
   public boolean enabled;
   public boolean visible;
   public LayoutScope scope;
   public MutableState2 anchor;
   public boolean pinned;
}
