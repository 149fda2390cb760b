/*
 * Font weight value type limited to 1 to 1000. It is ordered, compared and hashed purely by its
 * int weight. The static block creates the nine standard weights from 100 to 900 and exposes five
 * of them as constants.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class FontWeight implements Comparable {
   public static final FontWeight Normal;
   public static final FontWeight Medium;
   public static final FontWeight SemiBoldAlias;
   public static final FontWeight Bold;
   public static final FontWeight SemiBold;
   public final int weight;

   public FontWeight(int weight) {
      this.weight = weight;
      boolean inRange;
      // The upper test is exclusive of 1001, so 1 and 1000 pass while 0 and 1001 go to require
      // with the message.
      if (1 <= weight && weight < 1001) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         PlatformConcat.require("Font weight can be in range [1, 1000]. Current value: " + weight);
      }
   }

   @Override
   public final int compareTo(Object other) {
      FontWeight otherWeight = (FontWeight)other;
      // Orders by weight alone, so 400 against 700 gives a negative result.
      return Intrinsics.compare(this.weight, otherWeight.weight);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (other instanceof FontWeight && this.weight == ((FontWeight)other).weight) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Returning the weight itself keeps equal weights at equal hashes.
      return this.weight;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("FontWeight(weight=");
      builder.append(this.weight);
      builder.append(')');
      return builder.toString();
   }

   static {
      FontWeight thin = new FontWeight(100);
      FontWeight extraLight = new FontWeight(200);
      FontWeight light = new FontWeight(300);
      FontWeight normal = new FontWeight(400);
      FontWeight medium = new FontWeight(500);
      SemiBold = new FontWeight(600);
      FontWeight bold = new FontWeight(700);
      FontWeight extraBold = new FontWeight(800);
      FontWeight black = new FontWeight(900);
      Normal = normal;
      Medium = medium;
      // The same object as SemiBold, so the two constants are identical under ==.
      SemiBoldAlias = SemiBold;
      Bold = bold;
      CollectionUtils.sort(new FontWeight[]{thin, extraLight, light, Normal, Medium, SemiBoldAlias, Bold, extraBold, black});
   }
}
