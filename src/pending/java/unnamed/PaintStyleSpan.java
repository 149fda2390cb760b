/*
 * Applies a TextShadow draw style to text paint. EmptyDefault selects fill; a StrokeStyle selects
 * stroke with its width, miter, join and cap; any other style goes to
 * TransferCurve.throwNoValue(). A null paint is left alone.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
   public final TextShadow style;

   public PaintStyleSpan(TextShadow style) {
      super();
      this.style = style;
   }

   @Override
   public final void updateDrawState(TextPaint paint) {
      if (paint != null) {
         if (kotlin.jvm.internal.Intrinsics.areEqual(this.style, EmptyDefault.INSTANCE)) {
            paint.setStyle(Paint.Style.FILL);
         } else if (this.style instanceof StrokeStyle) {
            paint.setStyle(Paint.Style.STROKE);
            StrokeStyle stroke = (StrokeStyle) this.style;
            float width = stroke.width;
            float miter = stroke.miter;
            Paint.Join join;
            // Join codes 0, 1 and 2 map to miter, round and bevel; any other code falls back to
            // miter.
            if (stroke.join == 0) {
               join = Paint.Join.MITER;
            } else if (stroke.join == 1) {
               join = Paint.Join.ROUND;
            } else if (stroke.join == 2) {
               join = Paint.Join.BEVEL;
            } else {
               join = Paint.Join.MITER;
            }

            Paint.Cap cap;
            // Cap codes 0, 1 and 2 map to butt, round and square, with butt for unknown codes.
            if (stroke.cap == 0) {
               cap = Paint.Cap.BUTT;
            } else if (stroke.cap == 1) {
               cap = Paint.Cap.ROUND;
            } else if (stroke.cap == 2) {
               cap = Paint.Cap.SQUARE;
            } else {
               cap = Paint.Cap.BUTT;
            }

            paint.setStrokeWidth(width);
            paint.setStrokeMiter(miter);
            paint.setStrokeJoin(join);
            paint.setStrokeCap(cap);
            // The paint's path effect is cleared on every stroke update.
            paint.setPathEffect(null);
         } else {
            TransferCurve.throwNoValue();
         }
      }

   }
}
