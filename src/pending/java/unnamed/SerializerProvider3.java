/*
 * Supplies the PageSoloFlagSerializer singleton as its kotlinx serialization serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    public final KSerializer serializer() {
        return PageSoloFlagSerializer.INSTANCE;
    }
}
