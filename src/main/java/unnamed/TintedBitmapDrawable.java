/*
 * Drawable that fills its bounds with backgroundColor and, once the bitmap for the awaited id
 * arrives, paints that bitmap on top with mirrored tiling and multiply blending, tinted by a
 * dim-level color matrix. pendingId is the awaited id, set by callers, and currentId is the id
 * whose bitmap is in paint; draw adds the bitmap only when the two match.
 */
package unnamed;

import androidx.core.math.MathUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class TintedBitmapDrawable extends Drawable {
    public static final int DEFAULT_VALUE = 0;
    public int backgroundColor;
    public Paint paint;
    public final Context context;
    public int currentId;
    /**
     * Both ids start at -1, so a fresh drawable draws only the background, since paint is still
     * null.
     */
    public int pendingId;

    public TintedBitmapDrawable(Context context) {
        this.context = context;
        this.pendingId = -1;
        this.currentId = -1;
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.getClass();
        int pending = this.pendingId;
        int current = this.currentId;
        int color = this.backgroundColor;
        // A newer id is awaited, so the older bitmap is hidden and only the color shows.
        if (pending != current) {
            canvas.drawColor(color);
            return;
        }
        canvas.drawColor(color);
        Paint paint = this.paint;
        if (paint != null) {
            canvas.drawRect(getBounds(), paint);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    // Applies the bitmap only when it belongs to the most recently requested id.
    public final void setBitmap(int id, Bitmap bitmap) {
        // A result for a different id, or a null or recycled bitmap, is dropped and paint is left
        // as it was.
        if (id != this.pendingId || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.MIRROR;
        Shader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        paint.setShader(bitmapShader);
        paint.setFilterBitmap(true);
        PorterDuff.Mode multiply = PorterDuff.Mode.MULTIPLY;
        paint.setXfermode(new PorterDuffXfermode(multiply));
        this.paint = paint;
        this.currentId = id;
        boolean overlayEnabled = OverlayRenderer.enabled;
        int dimPercent = OverlayRenderer.dimPercent;
        // Must come after paint is assigned, since setDimLevel does nothing while paint is null.
        setDimLevel(dimPercent);
        invalidateSelf();
    }

    public final void setDimLevel(int level) {
        Paint paint = this.paint;
        if (paint == null) {
            return;
        }
        int percent = MathUtils.clamp(level, 0, 100);
        float f = percent / 100.0f;
        // Each RGB channel becomes c*f + 255*(1-f), with alpha unchanged. Level 100 keeps the
        // colors, level 0 gives white, and level 40 maps 100 to 193; under multiply blending,
        // white leaves the background unchanged.
        float f2 = 255.0f * (1.0f - f);
        ColorMatrixColorFilter matrixColorFilter = new ColorMatrixColorFilter(new ColorMatrix(new float[]{f, 0.0f, 0.0f, 0.0f, f2, 0.0f, f, 0.0f, 0.0f, f2, 0.0f, 0.0f, f, 0.0f, f2, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        Paint paint2 = paint;
        paint2.setColorFilter(matrixColorFilter);
    }
}
