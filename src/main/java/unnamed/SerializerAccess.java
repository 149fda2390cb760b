/*
 * Returns the singleton AuthorDtoSerializer as an untyped KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccess {
    public final KSerializer serializer() {
        return AuthorDtoSerializer.INSTANCE;
    }
}
