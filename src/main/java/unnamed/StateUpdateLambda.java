package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The change of a field of the OPDS server form whose value the last 测试连接 went by (kind 5 the
 * address, 2 the API key, 3 the user name, 4 the password): stores the text and clears that test's
 * message and result.
 */
public final class StateUpdateLambda implements Function1 {
    public final MutableState state;
    public final MutableState message;
    public final MutableState success;
    public final byte kind;

    public StateUpdateLambda(MutableState state, MutableState message, MutableState success, byte kind) {
        this.state = state;
        this.message = message;
        this.success = success;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        this.message.setValue(null);
        this.success.setValue(null);
        return Unit.INSTANCE;
    }
}
