/*
 * Immutable value that holds four packed color longs, with equality and hashing over all four.
 */
package unnamed;

public final class ColorQuad {
   public final long centerColor;
   public final long endColor;
   public final long outlineColor;
   public final long startColor;

   public ColorQuad(long startColor, long centerColor, long endColor, long outlineColor) {
      this.startColor = startColor;
      this.centerColor = centerColor;
      this.endColor = endColor;
      this.outlineColor = outlineColor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && other instanceof ColorQuad) {
            ColorQuad quad = (ColorQuad)other;
            long otherStart = quad.startColor;
            int colorInit = Color.DEFAULT_ID;
            // Each color is compared through ColorValues.areEqual and all four must match;
            // identical references already returned true above.
            if (ColorValues.areEqual(this.startColor, otherStart) && ColorValues.areEqual(this.centerColor, quad.centerColor) && ColorValues.areEqual(this.endColor, quad.endColor) && ColorValues.areEqual(this.outlineColor, quad.outlineColor)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int colorInit = Color.DEFAULT_ID;
      // Starts from the start color's hash times 31, folds in center and end through
      // HashUtils.combine with 31, then adds the outline hash without a multiplier.
      int startHash = Long.hashCode(this.startColor) * 31;
      int centerHash = HashUtils.combine(this.centerColor, startHash, 31);
      int endHash = HashUtils.combine(this.endColor, centerHash, 31);
      return Long.hashCode(this.outlineColor) + endHash;
   }
}
