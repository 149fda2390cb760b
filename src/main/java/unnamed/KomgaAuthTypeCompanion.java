package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of {@link KomgaAuthType}, as its companion hands it out. */
public final class KomgaAuthTypeCompanion {
    public final KSerializer serializer() {
        return (KSerializer) KomgaAuthType.$cachedSerializer$delegate.getValue();
    }
}
