package unnamed;

public final class SerializerAccess {
    /**
     * Always returns the same serializer instance.
     */
    public final SerializerArray serializer() {
        return AuthorDtoSerializer.INSTANCE;
    }
}
