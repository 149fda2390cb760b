package unnamed;

public final class BooleanArraySerializer extends PrimitiveArraySerializer {
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    @Override
    public final int collectionSize(Object o) {
        boolean[] array = (boolean[]) o;
        array.getClass();
        return array.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object o) {
        BooleanArrayBuilder builder = (BooleanArrayBuilder) o;
        builder.getClass();
        boolean element = decoder.decodeBooleanElement(descriptor, index);
        // Runs before the write so the buffer has room; without it the store after the position
        // bump could index past the end.
        PrimitiveArrayBuilder.c(builder);
        boolean[] buffer = builder.buffer;
        int position = builder.position;
        // The old position is the slot written and the builder moves on by one, so elements land
        // in decode order.
        builder.position = position + 1;
        buffer[position] = element;
    }

    public BooleanArraySerializer(KSerializer serializer) {
        super(serializer);
    }
}
