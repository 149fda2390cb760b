/*
 * Holds a zero mask; class loading also reads the system line separator.
 */
package unnamed;

public abstract class LineSeparatorConstants {
   public static final int DEFAULT_MASK;

   static {
      DEFAULT_MASK = 0;
      System.lineSeparator();
   }
}
