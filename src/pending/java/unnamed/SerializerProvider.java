package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Always hands back the ReadingHistorySerializer singleton, or, for the connections payload,
 * the ConnectionsPayloadSerializer singleton.
 */
public final class SerializerProvider {
    public final KSerializer serializer() {
        return ReadingHistorySerializer.INSTANCE;
    }

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer connectionsPayloadSerializer() {
        return ConnectionsPayloadSerializer.INSTANCE;
    }
}
