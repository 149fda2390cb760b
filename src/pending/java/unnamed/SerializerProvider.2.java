package unnamed;

public final class SerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final SerializerArray serializer() {
        return ConnectionsPayloadSerializer.INSTANCE;
    }
}
