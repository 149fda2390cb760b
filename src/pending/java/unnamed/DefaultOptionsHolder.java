/*
 * Shared Options built with 0, plus a factory for new ones.
 */
package unnamed;

public abstract class DefaultOptionsHolder {
   public static final Options DEFAULT = new Options(0);

   public static final Options create() {
      return new Options();
   }
}
