package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of {@link TagLinkDto}, as its companion hands it out. */
public final class TagLinkDtoCompanion {
    public final KSerializer serializer() {
        return TagLinkDtoSerializer.INSTANCE;
    }
}
