/*
 * Draws a paper-texture bitmap over a canvas or over a copy of a bitmap, using multiply blending
 * so the texture darkens what is beneath it. Both drawOverlay and tintBitmap get the texture from
 * loadOverlayBitmap, which keeps one cached bitmap keyed by the clamped texture index. The static
 * volatile fields are set from outside and read on each call. appContext must be set before any
 * texture can load, and dimPercent sets how strongly the texture shows.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class OverlayRenderer {
   public static volatile Context appContext;
   public static volatile int textureIndex;
   /**
    * Starts at 100, where the color filter leaves the texture unchanged; out-of-range values are
    * clamped to 0..100 where they are read.
    */
   public static volatile int dimPercent = 100;
   public static volatile boolean enabled;
   public static volatile boolean overlayActive;
   public static final Set enhancedBitmaps;
   public static volatile Bitmap cachedBitmap;
   /**
    * -1 matches no clamped index, so the first call always loads.
    */
   public static volatile int cachedIndex = -1;

   public static final void drawOverlay(Canvas canvas, int width, int height, int bgColor) {
      canvas.drawColor(bgColor);
      if(enabled && overlayActive) {
         Bitmap tex = loadOverlayBitmap();
         if(tex != null) {
            float s = (float)kotlin.ranges.RangesKt.coerceIn(OverlayRenderer.dimPercent, 0, 100) / 100f;
            // The matrix maps each color channel c to s*c + t and keeps alpha, which lightens the
            // texture toward white. With dimPercent 40, s=0.4 and t=153, so a black texel becomes
            // 153 and a white one stays 255. At 0, every texel is white and the multiply changes
            // nothing.
            float t = (1f - s) * 255f;
            Paint paint = new Paint();
            // MIRROR tiling flips each repeat, so areas larger than the texture are covered with
            // matching edges between tiles.
            paint.setShader(new BitmapShader(tex, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
            paint.setFilterBitmap(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
               s, 0.0F, 0.0F, 0.0F, t, 0.0F, s, 0.0F, 0.0F, t, 0.0F, 0.0F, s, 0.0F, t, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F
            })));
            canvas.drawRect(0.0F, 0.0F, (float)width, (float)height, paint);
         }
      }

   }

   /**
    * Needs only enabled, not overlayActive. Returns the input itself when disabled, recycled or
    * without a texture, and on any failure while copying or drawing.
    */
   public static Bitmap tintBitmap(Bitmap bitmap) {
      bitmap.getClass();
      if(enabled && !bitmap.isRecycled()) {
         Bitmap tex = loadOverlayBitmap();
         if(tex != null) {
            Bitmap result;
            try {
               Bitmap.Config cfg = bitmap.getConfig();
               // getConfig can return null, so ARGB_8888 is used to give copy a concrete format.
               if(cfg == null) {
                  cfg = Bitmap.Config.ARGB_8888;
               }

               // The copy is mutable so a Canvas can draw on it, and the caller's bitmap is left
               // as it was.
               result = bitmap.copy(cfg, true);
               float s = (float)kotlin.ranges.RangesKt.coerceIn(OverlayRenderer.dimPercent, 0, 100) / 100f;
               float t = (1f - s) * 255f;
               Paint paint = new Paint();
               paint.setShader(new BitmapShader(tex, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR));
               paint.setFilterBitmap(true);
               paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
               paint.setAlpha(255);
               paint.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
                  s, 0.0F, 0.0F, 0.0F, t, 0.0F, s, 0.0F, 0.0F, t, 0.0F, 0.0F, s, 0.0F, t, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F
               })));
               new Canvas(result).drawRect(0.0F, 0.0F, (float)result.getWidth(), (float)result.getHeight(), paint);
            } catch (Throwable e) {
               return bitmap;
            }

            Set set = enhancedBitmaps;
            set.getClass();

            // A set backed by a WeakHashMap is not thread-safe, so every access here locks the
            // set.
            synchronized(set) {
               set.add(result);
            }

            return result;
         }
      }

      return bitmap;
   }

   public static final Bitmap loadOverlayBitmap() {
      int requested = OverlayRenderer.textureIndex;
      kotlin.Pair[] overlays = PaperTextures.textures;
      // With the clamp, a request of 20 loads texture 12 and -3 loads texture 0.
      int index = kotlin.ranges.RangesKt.coerceIn(requested, 0, 12);
      Bitmap cached = OverlayRenderer.cachedBitmap;
      if(cached != null && cachedIndex == index && !cached.isRecycled()) {
         return cached;
      } else {
         Context context = OverlayRenderer.appContext;
         Bitmap loaded;
         if(context == null) {
            loaded = null;
         } else {
            loaded = PaperTextures.loadBitmap(context, index);
         }

         // A failed load returns null but leaves the previous cache in place.
         if(loaded != null) {
            OverlayRenderer.cachedBitmap = loaded;
            cachedIndex = index;
         }

         return loaded;
      }
   }

   static {
      // Weak keys let tinted bitmaps drop out of the set once nothing else references them.
      Set newSetFromMap = Collections.newSetFromMap(new WeakHashMap<>());
      newSetFromMap.getClass();
      enhancedBitmaps = newSetFromMap;
   }
}
