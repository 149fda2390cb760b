package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Lazy maker of a serializer, chosen by kind: kind 2 makes AuthType's, the only one asked for.
 */
public final class SerializerFactories implements Function0 {
    public final byte kind;

    public SerializerFactories(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new EnumSerializer("unnamed.AuthType", AuthType.values());
    }
}
