package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of {@link KomgaConnection}, as its companion hands it out. */
public final class KomgaConnectionCompanion {
    public final KSerializer serializer() {
        return KomgaConnectionSerializer.INSTANCE;
    }
}
