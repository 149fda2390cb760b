package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;

/**
 * Json set-up shared by stores, chosen by kind: kind 22 (the key mappings) reads stored text that
 * holds keys it does not know.
 */
public final class SharedLambdas implements Function1 {
    public final byte kind;

    public SharedLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builder) {
        ((JsonBuilder) builder).setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
