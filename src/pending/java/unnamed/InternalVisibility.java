/*
 * NamedOrderedItem subclass with one shared instance, named "internal" and built with the flag
 * false.
 */
package unnamed;

public final class InternalVisibility extends NamedOrderedItem {
   public static final InternalVisibility internalInstance = new InternalVisibility("internal", false);

   public InternalVisibility(String name, boolean flag) {
      super(name, flag);
   }
}
