/*
 * Holds a zero flag; class loading also runs a color conversion and a spacing call.
 */
package unnamed;

public abstract class DurationConstants {
   public static final int DEFAULT_FLAG;

   static {
      DEFAULT_FLAG = 0;
      ColorUtils.fromColorLong(4284900966L);
      SpacingFactory.create(0.0F, 3);
   }
}
