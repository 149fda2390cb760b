package unnamed;

import com.elroro.core.preferences.PrefDelegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A settings switch's change handler: kind 0 stores the new value in its preference. */
public final class PrefToggleLambda implements Function1<Object, Unit> {
    public final PrefDelegate prefDelegate;
    public final byte kind;

    public PrefToggleLambda(PrefDelegate prefDelegate, byte kind) {
        this.prefDelegate = prefDelegate;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        prefDelegate.setValue(value);
        return Unit.INSTANCE;
    }
}
