/*
 * Draws a full-size canvas and, over it, an 18-unit circular marker with a 3-unit white border
 * placed by two float states. The canvas draw callback is built once from selectionState and kept
 * in the composer's remembered slot. The marker offset is recomputed on each execution from
 * xState, yState and the box's maximum width, and reading those states during composition ties
 * recomposition to their changes.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Composable body for a draggable marker: the theme page's saturation/brightness pad (its 自定义主色
 * picker, in a BoxWithConstraints), selectionState being the hue and x, y the saturation and
 * brightness. Variant 0 keeps its draw callback from the first composition and uses a 150-unit
 * height; variant 1 (170 high) waits in ComposableBarLambdaUncreatedKinds.txt.
 */
public final class ComposableBarLambda implements Function3 {
    public final byte variant;
    public final MutableFloatState selectionState;
    /**
     * Fraction of the box's maximum width: 0 puts the marker center on the left edge and 1 on the
     * right.
     */
    public final MutableFloatState xState;
    /**
     * Fraction of a fixed 150-unit height counted upward from the bottom, since the offset uses 1
     * - y.
     */
    public final MutableFloatState yState;

    public ComposableBarLambda(MutableFloatState selectionState, MutableFloatState xState, MutableFloatState yState, byte variant) {
        this.variant = variant;
        this.selectionState = selectionState;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte i = this.variant;
        Unit unit = Unit.INSTANCE;
        Object colorValues = ComposerSentinels.EMPTY;
        Modifier.Companion colorPalette = Modifier.Companion;
        MutableFloatState yRef = this.yState;
        MutableFloatState xRef = this.xState;
        MutableFloatState selectionRef = this.selectionState;
        int i2 = 2;
        switch (i) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int i3 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // When neither 2 nor 4 is set in the flags, the caller left boxScope's change
                // state unknown, so the composer is asked and 4 (changed) or 2 (unchanged) is ORed
                // in.
                if ((i3 & 6) == 0) {
                    int dirty = composer2.changed(boxScope) ? 4 : i2;
                    i3 |= dirty;
                }
                // True only when i3 & 19 equals 18: the scope is marked unchanged (2), bit 16 is
                // set and bit 1 is clear. shouldExecute may then let the composer skip the body to
                // the group end.
                boolean z = (i3 & 19) == 18;
                int i4 = i3 & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(!z, i4)) {
                    // Throws ClassCastException unless the scope passed in is a
                    // BoxWithConstraintsScope.
                    BoxWithConstraintsScope boxConstraintsScope = (BoxWithConstraintsScope) boxScope;
                    float f = ReaderSettingsParts.maxWidth(boxConstraintsScope);
                    // Half the 18-unit marker size, subtracted from both coordinates so the
                    // marker's center rather than its corner lands on the point.
                    float f2 = 9;
                    Modifier offsetNodeElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    Object remembered = composerImpl.rememberedValue();
                    // ComposerSentinels.EMPTY means nothing has been remembered yet. Here that is
                    // the only trigger, so later changes to selectionState never replace this
                    // callback.
                    if (remembered == colorValues) {
                        remembered = new StateDrawLambda(selectionRef, (byte) 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    CanvasKt.Canvas(offsetNodeElement, (Function1) remembered, composerImpl, 54);
                    // Example: maxWidth 300, x 0.5 and y 0.25 give an offset of (141, 103.5), and
                    // y 1 gives -9, which centers the marker on the top edge.
                    Modifier modifier = PaddingModifier.size(OffsetModifiers.offset(colorPalette, (xRef.getFloatValue() * f) - f2, 150.0f * (1.0f - yRef.getFloatValue()) - f2), 18);
                    Shape debugFlag = RoundedCornerShapeKt.getCircleShape();
                    BoxKt.Box(ReaderSettingsParts.border(ClipKt.clip(modifier, debugFlag), 3, ColorValues.WHITE, debugFlag), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                throw new IllegalStateException("ComposableBarLambda variant " + i + " waits in ComposableBarLambdaUncreatedKinds.txt");
        }
    }
}
