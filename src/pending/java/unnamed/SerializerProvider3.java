package unnamed;

/**
 * Provides the fixed serializer instance for this type.
 */
public final class SerializerProvider3 {
    public final SerializerArray serializer() {
        return PageSoloFlagSerializer.INSTANCE;
    }
}
