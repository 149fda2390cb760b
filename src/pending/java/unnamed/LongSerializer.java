package unnamed;

public final class LongSerializer implements SerializerArray {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Long", LongKind.INSTANCE);

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        encoder.encodeLong(((Number) obj).longValue());
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }
}
