package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click that raises one flag state, by kind. The library's selection bar (BookMergeScreen)
 * creates kinds 9, 10 and 12 for its 添加到书架, 添加标签… and 阅读完成 buttons: each sets its flag,
 * and the library screen acts on the selection and lowers it.
 */
public final class StateAction implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 9:
            case 10:
            case 12:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("StateAction kind " + kind + " is created by no built file");
        }
    }
}
