/*
 * Declares one shared instance named "local" with its flag false.
 */
package unnamed;

public final class LocalDispatcher extends NamedOrderedItem {
   public static final LocalDispatcher LOCAL = new LocalDispatcher("local", false);

   public LocalDispatcher(String name, boolean flag) {
      super(name, flag);
   }
}
