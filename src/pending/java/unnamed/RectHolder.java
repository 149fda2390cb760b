/*
 * Wraps a rounded-rectangle shape and builds a path for it only when TimeoutKt.isSimple returns
 * false. Equality and hash code depend on bounds alone, so the derived path never affects them.
 */
package unnamed;

public final class RectHolder extends MiscUtils {
   public final RoundRectShape bounds;
   public final PathHolder paint;

   public RectHolder(RoundRectShape bounds) {
      this.bounds = bounds;
      PathHolder path;
      // paint stays null for shapes that isSimple reports as simple, so only non-simple shapes
      // carry a path.
      if(!TimeoutKt.isSimple(bounds)) {
         path = PathFactory.create();
         PathOps.addRoundRect(path, bounds);
      } else {
         path = null;
      }

      this.paint = path;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         if(!(other instanceof RectHolder) || !this.bounds.equals(((RectHolder)other).bounds)) {
            same = false;
         }
      }

      return same;
   }

   @Override
   public final FloatRect getBounds() {
      RoundRectShape bounds = this.bounds;
      // Corner radii are dropped, and only the four edges are copied into the returned rectangle.
      return new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
   }

   @Override
   public final int hashCode() {
      return this.bounds.hashCode();
   }
}
