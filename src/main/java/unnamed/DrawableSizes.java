/*
 * Picks bitmap configurations by platform level and measures drawables, preferring a bitmap's own
 * pixel size over the size the drawable reports. Both static fields are fixed once, when the class
 * is initialised.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

public abstract class DrawableSizes {
   public static final Bitmap.Config DEFAULT_CONFIG;
   public static final Bitmap.Config[] SUPPORTED_CONFIGS;

   static {
      Bitmap.Config[] configs;
      // From API 26 the half-float RGBA_F16 format is listed too; earlier levels get ARGB_8888
      // alone.
      if (Build.VERSION.SDK_INT >= 26) {
         configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
      } else {
         configs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888};
      }

      SUPPORTED_CONFIGS = configs;
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      if (Build.VERSION.SDK_INT >= 26) {
         config = Bitmap.Config.HARDWARE;
      }

      DEFAULT_CONFIG = config;
   }

   /**
    * Returns the bitmap's pixel height for a BitmapDrawable that holds a bitmap, else the
    * intrinsic height, which can be -1 when the drawable has none; a null drawable throws
    * NullPointerException.
    */
   public static final int getDrawableHeight(Drawable drawable) {
      BitmapDrawable bitmapDrawable;
      if (drawable instanceof BitmapDrawable) {
         bitmapDrawable = (BitmapDrawable) drawable;
      } else {
         bitmapDrawable = null;
      }

      if (bitmapDrawable != null) {
         Bitmap bitmap = bitmapDrawable.getBitmap();
         if (bitmap != null) {
            return bitmap.getHeight();
         }
      }

      return drawable.getIntrinsicHeight();
   }

   /**
    * Same rule as getDrawableHeight, applied to width.
    */
   public static final int getDrawableWidth(Drawable drawable) {
      BitmapDrawable bitmapDrawable;
      if (drawable instanceof BitmapDrawable) {
         bitmapDrawable = (BitmapDrawable) drawable;
      } else {
         bitmapDrawable = null;
      }

      if (bitmapDrawable != null) {
         Bitmap bitmap = bitmapDrawable.getBitmap();
         if (bitmap != null) {
            return bitmap.getWidth();
         }
      }

      return drawable.getIntrinsicWidth();
   }
}
