/*
 * Draws a hue bar inside a box-with-constraints scope: a full-size canvas whose draw lambda is
 * created once and kept in the composer, then a rectangular marker with a 3-unit white border
 * placed along the width by the float state. The constructor stores the state and a kind byte, and
 * invoke switches on the kind. Only kind 1 draws; any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;

/**
 * The theme page's hue bar (ThemeSettingsContent2's 自定义主色 picker, in a BoxWithConstraints): the
 * hue stripes with a 16 x 38 marker at the picked hue. Kind 0, the same bar drawing its stripes
 * through another lambda class, waits in ArcIconLambdaUncreatedKinds.txt.
 */
public final class ArcIconLambda implements Function3 {
    public final byte $arity;
    /**
     * Read on every run of kind 1 and divided by 360, so it holds the picked hue in degrees and
     * the marker moves whenever it changes.
     */
    public final MutableFloatState angleProvider;

    public ArcIconLambda(MutableFloatState floatState2, byte b) {
        this.$arity = b;
        this.angleProvider = floatState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.$arity) {
            case 1:
                BoxWithConstraintsScope Canvas2 = (BoxWithConstraintsScope) obj;
                Composer composerScope2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                // Bits 1-2 of the flags describe the scope argument; when the caller left them
                // unset, the composer is asked, and 4 means changed while 2 means unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composerScope2.changed(Canvas2) ? 4 : 2;
                }
                // The body may be skipped only when the masked bits equal exactly 18;
                // shouldExecute also takes bit 0 and decides.
                boolean notSkippable2 = (intValue2 & 19) != 18;
                Composer composer2 = composerScope2;
                if (composer2.shouldExecute(notSkippable2, intValue2 & 1)) {
                    float size2 = ReaderSettingsParts.maxWidth(Canvas2);
                    Modifier offsetNodeElement2 = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    // The draw lambda captures no state, so it is created only when the slot is
                    // still empty and reused on every later run.
                    Object rememberedValue2 = composer2.rememberedValue();
                    Object emptyValue2 = ComposerSentinels.EMPTY;
                    if (rememberedValue2 == emptyValue2) {
                        rememberedValue2 = new FunctionDispatcher((byte) 18);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    CanvasKt.Canvas(offsetNodeElement2, (Function1) rememberedValue2, composer2, 54);
                    // The marker is 16 wide, so subtracting 8 centres it on the hue position: hue
                    // 180 on a 300-wide bar gives 0.5 * 300 - 8 = 142, spanning 142 to 158 around
                    // 150.
                    BoxKt.Box(ReaderSettingsParts.border(ClipKt.clip(PaddingModifier.size(OffsetModifiers.offset(Modifier.Companion, (this.angleProvider.getFloatValue() / 360.0f) * size2 - 8.0f, 0.0f), 16.0f, 38.0f), RectangleShapeKt.getRectangleShape()), 3.0f, ColorValues.WHITE, RectangleShapeKt.getRectangleShape()), composer2, 0);
                } else {
                    // Skipped runs keep whatever the previous run drew.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Only kind 1 has a body, so every other kind ends here.
                throw new IllegalStateException("ArcIconLambda kind " + this.$arity + " waits in ArcIconLambdaUncreatedKinds.txt");
        }
    }
}
