package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.foundation.layout.BoxScope;
import kotlin.Unit;

/**
 * Composable body for a draggable marker. Variant 0 keeps its draw callback from the first
 * composition and uses a 150-unit height. Other variants rebuild the callback when selectionState
 * changes and use a 170-unit height.
 */
public final class ComposableBarLambda implements TriFunction {
    public final byte variant;
    public final StateRef selectionState;
    public final StateRef xState;
    public final StateRef yState;

    public ComposableBarLambda(StateRef selectionState, StateRef xState, StateRef yState, byte variant) {
        this.variant = variant;
        this.selectionState = selectionState;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte i = this.variant;
        Unit unit = Unit.INSTANCE;
        ColorValues colorValues = ComposerDefaults.EMPTY;
        Modifier.Companion colorPalette = Modifier.Companion;
        StateRef yRef = this.yState;
        StateRef xRef = this.xState;
        StateRef selectionRef = this.selectionState;
        int i2 = 2;
        switch (i) {
            case 0:
                BoxScope boxScope = (BoxScope) obj;
                Composer2 composer2 = (Composer2) obj2;
                int i3 = ((Integer) obj3).intValue();
                boxScope.getClass();
                // When the caller passed no change bits for boxScope (bits 4 and 2 both clear),
                // they are computed here: 4 if the scope changed, 2 if not.
                if ((i3 & 6) == 0) {
                    int dirty = ((Composer) composer2).changed(boxScope) ? 4 : i2;
                    i3 |= dirty;
                }
                // A masked value of 18 marks the call as skippable. shouldExecute makes the final
                // decision, and a skipped call jumps to the end of its group.
                boolean z = (i3 & 19) == 18;
                int i4 = i3 & 1;
                Composer composerImpl = (Composer) composer2;
                if (composerImpl.shouldExecute(!z, i4)) {
                    BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope) boxScope;
                    float f = boxConstraintsScope.getWidth();
                    float f2 = 9;
                    OffsetNodeElement offsetNodeElement = Padding.FILL;
                    Object remembered = composerImpl.rememberedValue();
                    // ComposerDefaults.EMPTY means nothing has been remembered yet. Here that is
                    // the only trigger, so later changes to selectionState never replace this
                    // callback.
                    if (remembered == colorValues) {
                        remembered = new StateDrawLambda(selectionRef, (byte) 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    CollectionSizeKt.draw(offsetNodeElement, (Callback) remembered, composerImpl, 54);
                    // Places the 18-unit marker with its centre on the point, hence the 9
                    // subtracted on each axis. For example, width 300, x 0.5 and y 0.2 give (141,
                    // 111); y is flipped so that 1 is at the top.
                    Modifier modifier = Padding.size(Objects2.offset(colorPalette, (((MutableFloatState) xRef).getFloatValue() * f) - f2, 150.0f * (1.0f - ((MutableFloatState) yRef).getFloatValue()) - f2), 18);
                    DebugFlag debugFlag = Shapes.ROUND;
                    BoxSupport.box(Objects2.border(TextStyles.clip(modifier, debugFlag), 3, ColorConstants.BASE_COLOR, debugFlag), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            default:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer2 composer22 = (Composer2) obj2;
                int i5 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if ((i5 & 6) == 0) {
                    int dirty2 = ((Composer) composer22).changed(boxScope2) ? 4 : i2;
                    i5 |= dirty2;
                }
                boolean z2 = (i5 & 19) == 18;
                int i6 = i5 & 1;
                Composer composerImpl2 = (Composer) composer22;
                if (composerImpl2.shouldExecute(!z2, i6)) {
                    BoxConstraintsScope boxConstraintsScope2 = (BoxConstraintsScope) boxScope2;
                    float f3 = boxConstraintsScope2.getWidth();
                    float f4 = 9;
                    OffsetNodeElement offsetNodeElement2 = Padding.FILL;
                    boolean changed = composerImpl2.changed(selectionRef);
                    Object remembered2 = composerImpl2.rememberedValue();
                    // This callback captures selectionRef, so it is recreated whenever that
                    // reference changes, not only on first composition.
                    if (changed || remembered2 == colorValues) {
                        remembered2 = new StateDrawLambda(selectionRef, (byte) 1);
                        composerImpl2.updateRememberedValue(remembered2);
                    }
                    CollectionSizeKt.draw(offsetNodeElement2, (Callback) remembered2, composerImpl2, 6);
                    // Same as the other variant but with a 170-unit height. For example, y 0.2
                    // gives 170 × 0.8 − 9 = 127.
                    Modifier modifier2 = Padding.size(Objects2.offset(colorPalette, (((MutableFloatState) xRef).getFloatValue() * f3) - f4, 170.0f * (1.0f - ((MutableFloatState) yRef).getFloatValue()) - f4), 18);
                    DebugFlag debugFlag2 = Shapes.ROUND;
                    BoxSupport.box(Objects2.border(TextStyles.clip(modifier2, debugFlag2), 3, ColorConstants.BASE_COLOR, debugFlag2), composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
        }
    }
}
