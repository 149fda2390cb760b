/*
 * Implements GraphicsLayer by backing each layer with a LayerView child of a LayerContainer. Most
 * setters store a value and mirror it onto the view. Blend mode and compositing strategy go
 * through updateLayerType, which picks the view's layer type and Paint. Clipping to the outline
 * uses the view's native outline clip once an outline exists. Before that it falls back to a
 * bounds rectangle that draw applies lazily while the dirty flag is set. recordDrawing swaps a
 * shared canvas into the render node's draw scope while drawChild runs.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public final class ViewGraphicsLayer implements GraphicsLayer {
    /**
     * One static canvas shared by every layer, swapped in only for the duration of recordDrawing.
     */
    public static final HardwareCanvas SHARED_PAINT_CALLBACK = new HardwareCanvas();
    public float alpha;
    public long ambientShadowColor;
    public final Rect clipRect;
    /**
     * True only while clipping is requested and no outline exists yet, meaning draw must clip to
     * the view bounds rectangle instead.
     */
    public boolean clipToOutline;
    public final LayerContainer owner;
    public Paint paint;
    public float translationX;
    public float translationY;
    public final LayerView view;
    /**
     * Set whenever the clip bounds may need recomputing. draw reads it before setting clip bounds.
     */
    public boolean dirty;
    public int offsetX;
    public int offsetY;
    public boolean pivotCentered;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public float elevation;
    public final RenderNode renderNode;
    /**
     * Packs width in the high 32 bits and height in the low 32 bits. For example, 200x100 is
     * stored as (200L << 32) | 100.
     */
    public long size;
    /**
     * 3 is the default blend mode. Any other value forces an offscreen layer in updateLayerType.
     */
    public byte blendMode;
    public boolean hasOutline;
    public long spotShadowColor;
    /**
     * Compositing strategy: 1 forces a hardware layer, 2 uses no layer and disallows compositing,
     * and any other value uses no layer but allows compositing.
     */
    public int layerType;
    public final Resources resources;

    public ViewGraphicsLayer(LayerContainer layerContainer) {
        RenderNode renderNode = new RenderNode();
        LayerHolder layerHolder = new LayerHolder();
        this.owner = layerContainer;
        this.renderNode = renderNode;
        this.view = new LayerView(layerContainer, renderNode, layerHolder);
        this.resources = layerContainer.getResources();
        this.clipRect = new Rect();
        // The view is attached on construction. discard detaches it, and recordDrawing re-attaches
        // it if needed.
        layerContainer.addView(this.view);
        this.view.setClipBounds(null);
        this.size = 0L;
        View.generateViewId();
        this.blendMode = 3;
        this.layerType = 0;
        this.alpha = 1.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        long j = ColorValues.UNSPECIFIED;
        this.spotShadowColor = j;
        this.ambientShadowColor = j;
    }

    @Override // unnamed.GraphicsLayer
    public final void clearColorFilter() {
        // The Paint is created lazily and shared with setBlendMode. It is handed to setLayerType,
        // so it needs the layer type refreshed afterwards.
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        paint.setColorFilter(null);
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayer
    public final void discard() {
        this.owner.removeViewInLayout(this.view);
    }

    @Override // unnamed.GraphicsLayer
    public final void draw(CanvasHolder canvasHolder) {
        if (this.dirty) {
            Rect rect = null;
            // With clipping requested but no outline, the clip is the view's full bounds.
            // Otherwise the clip bounds are cleared to null, leaving either native outline
            // clipping or no clip.
            if ((this.clipToOutline || this.view.getClipToOutline()) && !this.hasOutline) {
                rect = this.clipRect;
                rect.left = 0;
                rect.top = 0;
                rect.right = this.view.getWidth();
                rect.bottom = this.view.getHeight();
            }
            this.view.setClipBounds(rect);
        }
        Canvas canvas = CanvasDefaults.canvas;
        // Drawing happens only on a hardware-accelerated canvas. A software canvas gets nothing
        // from this layer.
        boolean isHardwareAccelerated = ((DrawScope) canvasHolder).canvas.isHardwareAccelerated();
        LayerView layerView = this.view;
        if (isHardwareAccelerated) {
            this.owner.drawChild(canvasHolder, layerView, layerView.getDrawingTime());
        }
    }

    @Override // unnamed.GraphicsLayer
    public final float getAlpha() {
        return this.alpha;
    }

    @Override // unnamed.GraphicsLayer
    public final long getAmbientShadowColor() {
        return this.ambientShadowColor;
    }

    @Override // unnamed.GraphicsLayer
    public final float getCameraDistance() {
        // The view stores camera distance multiplied by densityDpi. The getter divides it back:
        // setting 8 at 440 dpi stores 3520 and returns 8.
        return this.view.getCameraDistance() / this.resources.getDisplayMetrics().densityDpi;
    }

    @Override // unnamed.GraphicsLayer
    public final int getCompositingStrategy() {
        return this.layerType;
    }

    @Override // unnamed.GraphicsLayer
    public final RenderEffect getRenderEffect() {
        return null;
    }

    @Override // unnamed.GraphicsLayer
    public final float getElevation() {
        return this.elevation;
    }

    @Override // unnamed.GraphicsLayer
    public final float getPivotX() {
        return 0.0f;
    }

    @Override // unnamed.GraphicsLayer
    public final float getRotation() {
        return this.rotation;
    }

    @Override // unnamed.GraphicsLayer
    public final float getScaleX() {
        return this.scaleX;
    }

    @Override // unnamed.GraphicsLayer
    public final float getScaleY() {
        return this.scaleY;
    }

    @Override // unnamed.GraphicsLayer
    public final float getShadowElevation() {
        return 0.0f;
    }

    @Override // unnamed.GraphicsLayer
    public final long getSpotShadowColor() {
        return this.spotShadowColor;
    }

    @Override // unnamed.GraphicsLayer
    public final float getTranslationX() {
        return this.translationX;
    }

    @Override // unnamed.GraphicsLayer
    public final float getTranslationY() {
        return this.translationY;
    }

    @Override // unnamed.GraphicsLayer
    public final void recordDrawing(ParentDensity parentDensity, LayoutDirection layoutDirection, PaintScope paintScope, DrawBlock drawBlock) {
        LayerView layerView = this.view;
        // A discarded layer's view is re-attached so it can record again.
        if (layerView.getParent() == null) {
            this.owner.addView(layerView);
        }
        layerView.density = parentDensity;
        layerView.layoutDirection = layoutDirection;
        layerView.drawBlock = drawBlock;
        layerView.paintScope = paintScope;
        if (layerView.isAttachedToWindow()) {
            // Sets visibility to INVISIBLE (4) and then VISIBLE (0) before recording.
            layerView.setVisibility(4);
            layerView.setVisibility(0);
            try {
                // The original canvas is put back after drawChild. A ClassCastException raised
                // while recording is caught and ignored.
                DrawScope drawScope = this.renderNode.drawScope;
                HardwareCanvas hardwareCanvas = SHARED_PAINT_CALLBACK;
                Canvas canvas = drawScope.canvas;
                drawScope.canvas = hardwareCanvas;
                this.owner.drawChild(drawScope, layerView, layerView.getDrawingTime());
                drawScope.canvas = canvas;
            } catch (ClassCastException e) {
            }
        }
    }

    @Override // unnamed.GraphicsLayer
    public final void setAlpha(float f) {
        this.alpha = f;
        this.view.setAlpha(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setAmbientShadowColor(long j) {
        // Shadow colours apply only on API 28 and above. Below that the stored colour is left
        // unchanged, so the getter keeps returning the old value.
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = j;
            this.view.setOutlineAmbientShadowColor(ColorConversions.toArgb(j));
        }
    }

    @Override // unnamed.GraphicsLayer
    public final void setBlendMode(int i) {
        this.blendMode = (byte) i;
        Paint paint = this.paint;
        if (paint == null) {
            paint = new Paint();
            this.paint = paint;
        }
        // The blend int is mapped to a PorterDuff mode. Then the layer type is recomputed, because
        // a non-default blend needs an offscreen layer.
        paint.setXfermode(new PorterDuffXfermode(BlendModes.toPorterDuffMode(i)));
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayer
    public final void setCameraDistance(float f) {
        float f2 = this.resources.getDisplayMetrics().densityDpi * f;
        this.view.setCameraDistance(f2);
    }

    @Override // unnamed.GraphicsLayer
    public final void setClipToOutline(boolean z) {
        // A request made before an outline exists is kept as the rectangle fallback, with the
        // view's own clip off. Once an outline exists, the view's outline clip is used instead.
        // For example, z true with no outline gives field true, view clip false, and a bounds clip
        // at the next draw.
        this.clipToOutline = z && !this.hasOutline;
        this.dirty = true;
        LayerView layerView = this.view;
        boolean z3 = z && this.hasOutline;
        layerView.setClipToOutline(z3);
    }

    @Override // unnamed.GraphicsLayer
    public final void setCompositingStrategy(int i) {
        this.layerType = i;
        updateLayerType();
    }

    @Override // unnamed.GraphicsLayer
    public final void setElevation(float f) {
        this.elevation = f;
        this.view.setElevation(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setOutline(Outline outline, long j) {
        LayerView layerView = this.view;
        layerView.outline = outline;
        layerView.invalidateOutline();
        boolean z = false;
        // When an outline arrives while clipping is requested, native outline clipping takes over.
        // The rectangle fallback is dropped, and dirty makes draw clear the clip bounds.
        if ((this.clipToOutline || layerView.getClipToOutline()) && outline != null) {
            layerView.setClipToOutline(true);
            if (this.clipToOutline) {
                this.clipToOutline = false;
                this.dirty = true;
            }
        }
        if (outline != null) {
            z = true;
        }
        this.hasOutline = z;
    }

    @Override // unnamed.GraphicsLayer
    public final void setPivotOffset(long j) {
        LayerView layerView = this.view;
        // an unspecified offset centers the pivot
        if ((j & 0x7fffffff7fffffffL) == 9205357640488583168L) {
            if (Build.VERSION.SDK_INT >= 28) {
                layerView.resetPivot();
                return;
            }
            // Below API 28 the pivot is centred by hand and pivotCentered is remembered, so
            // setPosition re-centres it when the size changes. For example, size 200x100 gives
            // pivot (100, 50).
            this.pivotCentered = true;
            int i = (int) (this.size >> 32);
            int i2 = (int) (4294967295L & this.size);
            layerView.setPivotX(i / 2.0f);
            layerView.setPivotY(i2 / 2.0f);
            return;
        }
        this.pivotCentered = false;
        // Otherwise the offset holds two float bit patterns, x in the high 32 bits and y in the
        // low 32 bits.
        layerView.setPivotX(Float.intBitsToFloat((int) (j >> 32)));
        layerView.setPivotY(Float.intBitsToFloat((int) (4294967295L & j)));
    }

    @Override // unnamed.GraphicsLayer
    public final void setPosition(long j, int i, int i2) {
        // A size change re-lays out the view at the absolute position and marks the clip dirty
        // when clipping, because the bounds rectangle depends on size. The same size only shifts
        // the view by the change in offset. For example, moving from (10, 20) to (15, 20) calls
        // offsetLeftAndRight(5).
        if (!FloatValue.areEqual(this.size, j)) {
            boolean z = this.clipToOutline;
            LayerView layerView = this.view;
            if (z || layerView.getClipToOutline()) {
                this.dirty = true;
            }
            int i4 = (int) (j >> 32);
            int i5 = (int) (4294967295L & j);
            layerView.layout(i, i2, i + i4, i2 + i5);
            this.size = j;
            if (this.pivotCentered) {
                layerView.setPivotX(i4 / 2.0f);
                layerView.setPivotY(i5 / 2.0f);
            }
        } else {
            int i6 = this.offsetX;
            if (i6 != i) {
                this.view.offsetLeftAndRight(i - i6);
            }
            int i7 = this.offsetY;
            if (i7 != i2) {
                this.view.offsetTopAndBottom(i2 - i7);
            }
        }
        // The offsets are stored so the next call can compute its shift from them.
        this.offsetX = i;
        this.offsetY = i2;
    }

    @Override // unnamed.GraphicsLayer
    public final void setRotation(float f) {
        this.rotation = f;
        this.view.setRotation(f);
    }

    /**
     * Rotation about X and Y is always reset to 0 here; no angle is taken.
     */
    @Override // unnamed.GraphicsLayer
    public final void setRotationX() {
        float f = 0.0f;
        this.view.setRotationX(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setRotationY() {
        float f = 0.0f;
        this.view.setRotationY(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setScaleX(float f) {
        this.scaleX = f;
        this.view.setScaleX(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setScaleY(float f) {
        this.scaleY = f;
        this.view.setScaleY(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setSpotShadowColor(long j) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = j;
            this.view.setOutlineSpotShadowColor(ColorConversions.toArgb(j));
        }
    }

    @Override // unnamed.GraphicsLayer
    public final void setTranslationX(float f) {
        this.translationX = f;
        this.view.setTranslationX(f);
    }

    @Override // unnamed.GraphicsLayer
    public final void setTranslationY(float f) {
        this.translationY = f;
        this.view.setTranslationY(f);
    }

    /**
     * Strategy 1 maps to LAYER_TYPE_HARDWARE (2). Other values map to LAYER_TYPE_NONE (0). Only
     * strategy 2 disallows the compositing layer. The Paint goes with the layer type, so the blend
     * and colour filter apply to the layer.
     */
    public final void applyLayerType(int i) {
        boolean z;
        Paint paint = this.paint;
        LayerView layerView = this.view;
        if (i == 1) {
            layerView.setLayerType(2, paint);
            z = true;
        } else if (i == 2) {
            z = false;
            layerView.setLayerType(0, paint);
        } else {
            layerView.setLayerType(0, paint);
            z = true;
        }
        layerView.setCanUseCompositingLayer$ui_graphics(z);
    }

    @Override // unnamed.GraphicsLayer
    public final int getBlendModeValue() {
        return this.blendMode;
    }

    @Override // unnamed.GraphicsLayer
    public final Matrix getMatrix() {
        return this.view.getMatrix();
    }

    public final void updateLayerType() {
        // Strategy 1 or any non-default blend forces a hardware layer. For example, strategy 2
        // with blend mode 5 still calls applyLayerType(1).
        if (this.layerType == 1 || this.blendMode != 3) {
            applyLayerType(1);
        } else {
            applyLayerType(this.layerType);
        }
    }
}
