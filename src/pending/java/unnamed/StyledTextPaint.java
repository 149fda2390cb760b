/*
 * Extends the platform TextPaint so that styling values (blend mode, color or brush, draw style,
 * shadow, decoration) are applied only when they differ from the last ones applied. Each setter
 * compares against its cached field, updates the cache and then changes the paint, either directly
 * or through the PaintState wrapper that getWrapper creates on first use. Color and brush share
 * state: a solid color clears the brush and shader, and a shader brush clears the color cache.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

/**
 * A TextPaint that keeps an API wrapper.
 */
public final class StyledTextPaint extends TextPaint {
   /**
    * Created on first use by getWrapper and then reused; every wrapper-based setter goes through
    * it.
    */
   public PaintState paintWrapper;
   /**
    * Last blend mode applied, stored as a byte; a repeat call with the same mode skips the
    * wrapper.
    */
   public byte blendModeCache;
   /**
    * Last solid color applied; null forces the next setSolidColor to apply even an equal color.
    */
   public ColorValues colorCache;
   public DrawStyleSpec pathStyle;
   public BrushSpec brush;
   public PackedSize brushSize;
   public DerivedValue shaderState;
   public ShadowSpec shadow;
   public TextDecorationFlags underlineStyle;

   public StyledTextPaint(int flags) {
      super(flags);
   }

   public final PaintHandle getWrapper() {
      PaintState current = this.paintWrapper;
      PaintState wrapper = current;
      if (current == null) {
         wrapper = new PaintState(this);
         this.paintWrapper = wrapper;
      }

      return wrapper;
   }

   public final void setBlendMode(int mode) {
      if (mode != this.blendModeCache) {
         ((PaintState) this.getWrapper()).setBlendMode(mode);
         this.blendModeCache = (byte) mode;
      }

   }

   /**
    * Null clears the brush, size, shader state and the paint's shader. A solid brush becomes a
    * plain color with its alpha scaled by alpha. A shader brush reuses its cached shader while the
    * brush and size are unchanged.
    */
   public final void setBrush(final BrushSpec brush, final long size, final float alpha) {
      if (brush == null) {
         this.shaderState = null;
         this.brush = null;
         this.brushSize = null;
         this.setShader((Shader) null);
      } else {
         if (brush instanceof SolidColorBrush) {
            this.setSolidColor(ReaderUtils.scaleAlpha(alpha, ((SolidColorBrush) brush).color));
            return;
         }

         if (brush instanceof ShaderBrushBase) {
            boolean upToDate = false;
            if (Intrinsics.areEqual(this.brush, brush)) {
               PackedSize cachedSize = this.brushSize;
               if (cachedSize != null && PackedSize.isEqual(cachedSize.value, size)) {
                  upToDate = true;
               }
            }

            // 9205357640488583168L marks an unspecified size; the previous shader is kept then.
            if (!upToDate && size != 9205357640488583168L) {
               this.brush = brush;
               this.brushSize = new PackedSize(size);
               this.shaderState = DerivedValues.derive(new ShaderFactoryLambda(brush, size, (byte) 0));
            }

            PaintHandle wrapper = this.getWrapper();
            DerivedValue state = this.shaderState;
            Shader shader;
            if (state != null) {
               shader = (Shader) state.getValue();
            } else {
               shader = null;
            }

            ((PaintState) wrapper).applyShader(shader);
            // Clearing colorCache makes a following setSolidColor always apply. Example:
            // setSolidColor(red), then setBrush(gradient), then setSolidColor(red) sets red again
            // and drops the gradient shader.
            this.colorCache = null;
            PaintAlpha.applyAlpha(this, alpha);
         } else {
      	  BranchErrors.noMatchingBranch();
         }
      }
   }

   /**
    * Applies a color only when it differs from colorCache, then drops any brush and shader so that
    * the color is what gets drawn.
    */
   public final void setSolidColor(long color) {
      ColorValues cached = this.colorCache;
      boolean changed;
      if (cached == null) {
         changed = true;
      } else {
         changed = !PackedValues.equal(cached.value, color);
      }

      // 16L marks an unspecified color.
      if (changed) {
         if (16L != color) {
            this.colorCache = new ColorValues(color);
            this.setColor(ColorConversions.toArgb(color));
            this.shaderState = null;
            this.brush = null;
            this.brushSize = null;
            this.setShader((Shader) null);
         }
      }

   }

   /**
    * Null or an equal style leaves the paint untouched. FILL sets the fill style; a stroke sets
    * stroke style code 1, width, miter, join and cap, and clears any path effect.
    */
   public final void setPathStyle(DrawStyleSpec style) {
      if (style != null) {
         if (!Intrinsics.areEqual(this.pathStyle, style)) {
            this.pathStyle = style;
            if (style.equals(FillStyle.INSTANCE)) {
               this.setStyle(Paint.Style.FILL);
            } else {
               if (style instanceof StrokeStyle) {
                  ((PaintState) this.getWrapper()).setStyleCode(1);
                  PaintHandle widthTarget = this.getWrapper();
                  StrokeStyle stroke = (StrokeStyle) style;
                  ((PaintState) widthTarget).setStrokeWidth(stroke.width);
                  ((Paint) ((PaintState) this.getWrapper()).paint).setStrokeMiter(stroke.miter);
                  ((PaintState) this.getWrapper()).setStrokeJoin(stroke.join);
                  ((PaintState) this.getWrapper()).setStrokeCap(stroke.cap);
                  ((Paint) ((PaintState) this.getWrapper()).paint).setPathEffect(null);
                  return;
               }

               BranchErrors.noMatchingBranch();
            }
         }
      }

   }

   public final void setShadow(ShadowSpec shadow) {
      if (shadow != null) {
         if (!Intrinsics.areEqual(this.shadow, shadow)) {
            this.shadow = shadow;
            if (shadow.equals(ShadowSpec.NONE)) {
               this.clearShadowLayer();
            } else {
               ShadowSpec current = this.shadow;
               float blurRadius = current.blurRadius;
               // A zero radius would remove the shadow layer, so the smallest positive value is used instead.
               if (blurRadius == 0.0F) {
                  blurRadius = Float.MIN_VALUE;
               }

               // offset packs dx as float bits in its upper 32 bits and dy in its lower 32; for
               // example, upper bits of 2.0f and lower bits of 4.0f give a shadow shifted 2 right
               // and 4 down.
               this.setShadowLayer(blurRadius, Float.intBitsToFloat((int) (current.offset >> 32)), Float.intBitsToFloat((int) (this.shadow.offset & 4294967295L)), ColorConversions.toArgb(this.shadow.color));
            }
         }
      }

   }

   /**
    * Bit 0 of mask turns underline on and bit 1 strike-through; mask 3 sets both, mask 2 only
    * strike-through, mask 0 neither.
    */
   public final void setTextDecoration(TextDecorationFlags decoration) {
      if (decoration != null) {
         if (!Intrinsics.areEqual(this.underlineStyle, decoration)) {
            this.underlineStyle = decoration;
            int mask = decoration.mask;
            this.setUnderlineText((mask | 1) == mask);
            int currentMask = this.underlineStyle.mask;
            this.setStrikeThruText((currentMask | 2) == currentMask);
         }
      }

   }
}
