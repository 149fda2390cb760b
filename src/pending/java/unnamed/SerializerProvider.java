package unnamed;

/**
 * Always hands back the ReadingHistorySerializer singleton.
 */
public final class SerializerProvider {
    public final KSerializer serializer() {
        return ReadingHistorySerializer.INSTANCE;
    }
}
