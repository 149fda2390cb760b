/*
 * Hands out the one shared OpdsConnectionSerializer as OpdsConnection's serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of OpdsConnection.
 */
public final class OpdsConnectionCompanion {
    public final KSerializer<OpdsConnection> serializer() {
        return OpdsConnectionSerializer.INSTANCE;
    }
}
