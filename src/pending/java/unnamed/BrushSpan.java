/*
 * A text span that paints characters with a Compose brush at a given alpha. The shader comes from
 * a lazy delegate built with ShaderLambda, so it is created on the first getValue and that same
 * value is returned afterwards. The size field holds a mutable packed-size state that starts at a
 * fixed value.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;

import kotlin.LazyKt;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class BrushSpan extends CharacterStyle implements UpdateAppearance {
    public final float alpha;
    public final Brush brush;
    public final MutableState2 size;
    public final StateFlowSource shader$delegate;

    public BrushSpan(Brush brush, float f) {
        this.brush = brush;
        this.alpha = f;
        this.size = StateWriter.mutableStateOf(new PackedSize(9205357640488583168L));
        this.shader$delegate = LazyKt.lazy(new ShaderLambda((byte) 8, this));
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        TextPaintHelpers.applyAlpha(textPaint, this.alpha);
        // Alpha is applied to the paint before the shader is set.
        textPaint.setShader((Shader) this.shader$delegate.getValue());
    }
}
