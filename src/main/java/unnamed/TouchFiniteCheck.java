package unnamed;

import android.view.MotionEvent;

public final class TouchFiniteCheck {
   public static final TouchFiniteCheck INSTANCE = new TouchFiniteCheck();

   /**
    * Returns true only when both raw coordinates of the pointer at index are neither infinite nor
    * NaN; the Y coordinate is read only after X passes.
    */
   public final boolean isPointerFinite(MotionEvent event, int index) {
      // With the sign bit masked off, values below the all-ones exponent pattern are neither infinite nor NaN.
      int bits = Float.floatToRawIntBits(event.getRawX(index)) & 2147483647;
      boolean yFinite = false;
      boolean xFinite;
      if (bits < 2139095040) {
         xFinite = true;
      } else {
         xFinite = false;
      }

      if (xFinite) {
         bits = Float.floatToRawIntBits(event.getRawY(index)) & 2147483647;
         if (bits < 2139095040) {
            yFinite = true;
         }

         if (yFinite) {
            return true;
         }
      }

      return false;
   }
}
