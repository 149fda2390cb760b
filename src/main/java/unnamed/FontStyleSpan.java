/*
 * Span that changes text paint in one of two ways, depending on the style byte given at
 * construction.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontStyleSpan extends MetricAffectingSpan {
   public final byte style;
   public final Object value;

   public FontStyleSpan(byte style, Object value) {
      this.style = style;
      this.value = value;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      // Style 0 applies value as a font feature settings string. Any other style applies value as
      // a Typeface. A value of the wrong type throws ClassCastException.
      byte style = this.style;
      Object value = this.value;
      switch(style) {
      case 0:
         paint.setFontFeatureSettings((String)value);
         break;
      default:
         paint.setTypeface((Typeface)value);
      }

   }

   @Override
   public final void updateMeasureState(TextPaint paint) {
      // Makes the same change as in drawing, so measured text widths match the drawn text.
      byte style = this.style;
      Object value = this.value;
      switch(style) {
      case 0:
         paint.setFontFeatureSettings((String)value);
         break;
      default:
         paint.setTypeface((Typeface)value);
      }

   }
}
