package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of {@link LibraryDto}, as its companion hands it out. */
public final class LibraryDtoCompanion {
    public final KSerializer serializer() {
        return LibraryDtoSerializer.INSTANCE;
    }
}
