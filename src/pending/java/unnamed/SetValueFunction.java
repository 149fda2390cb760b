/*
 * One-argument function over a shared BooleanState, with its behavior chosen by mode. Mode 0
 * converts the state's value to pixels through the Config argument and packs it with 0 into a
 * LongBox. Every other mode applies the state's float to the argument as LayerProperties and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueFunction extends ArityLambda implements Function1 {
    public final byte mode;
    public final BooleanState state;

    public SetValueFunction(BooleanState booleanState, byte b) {
        super(1);
        this.mode = b;
        this.state = booleanState;
    }

    @Override
    public final Object invoke(Object obj) {
        BooleanState booleanState;
        BooleanState booleanState2;
        BooleanState booleanState3;
        switch (this.mode) {
            case 0:
                booleanState3 = this.state;
                // For mode 0 the state must hold a FloatUtils value and the argument must be a
                // Config.
                return new LongBox(ReaderUtils2.packLongs(((Config) obj).toPixels(((FloatUtils) booleanState3.getValue()).value), 0));
            case 1:
                booleanState2 = this.state;
                ((LayerProperties) ((LayoutScope) obj)).apply(((Number) booleanState2.getValue()).floatValue());
                return Unit.INSTANCE;
            case 2:
                booleanState = this.state;
                ((LayerProperties) ((LayoutScope) obj)).apply(((Number) booleanState.getValue()).floatValue());
                return Unit.INSTANCE;
            default:
                booleanState = this.state;
                ((LayerProperties) ((LayoutScope) obj)).apply(((Number) booleanState.getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
