/*
 * Immutable pair of optional span and paragraph style options. `equals` and `hashCode` both use
 * these two fields.
 */
package unnamed;

public final class PlatformTextStyle {
   public final SpanStyleOptions spanStyle;
   public final ParagraphStyleOptions paragraphStyle;

   public PlatformTextStyle(SpanStyleOptions spanStyle, ParagraphStyleOptions paragraphStyle) {
      this.spanStyle = spanStyle;
      this.paragraphStyle = paragraphStyle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformTextStyle)) {
         return false;
      } else {
         PlatformTextStyle that = (PlatformTextStyle)other;
         // The paragraph styles are compared before the span styles; both must match for the
         // result to be true.
         if (!RuntimeChecks.areEqual(this.paragraphStyle, that.paragraphStyle)) {
            return false;
         } else if (!RuntimeChecks.areEqual(this.spanStyle, that.spanStyle)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null field contributes 0 to the hash. Example: span hash 2 with a null paragraph style
      // gives 2 * 31 + 0 = 62, and two nulls give 0.
      byte defaultHash = 0;
      SpanStyleOptions spanStyle = this.spanStyle;
      int spanHash;
      if (spanStyle != null) {
         spanHash = spanStyle.hashCode();
      } else {
         spanHash = 0;
      }

      ParagraphStyleOptions paragraphStyle = this.paragraphStyle;
      int paragraphHash = defaultHash;
      if (paragraphStyle != null) {
         paragraphHash = paragraphStyle.hashCode();
      }

      return spanHash * 31 + paragraphHash;
   }

   @Override
   public final String toString() {
      return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ')';
   }
}
