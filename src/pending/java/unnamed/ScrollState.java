/*
 * A Holder2 whose second int value is computed on every read by calling a provider lambda held in
 * observable state, so replacing the provider changes the result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollState extends Holder2 {
    public static final StateSaver DEFAULT_SAVER = ValueFactories.listSaver(new DispatchingFunction2((byte) 16), new PageList((byte) 21));
    public final StateHandle valueState;

    public ScrollState(int i, float f, Function0 provider) {
        super(f, i);
        this.valueState = StateWriter.createState(provider);
    }

    @Override // unnamed.Holder2
    public final int intValue2() {
        return ((Number) ((Function0) this.valueState.getValue()).invoke()).intValue();
    }
}
