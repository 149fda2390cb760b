/*
 * Adapts the parent's array-serialization flow to byte arrays: decoded bytes are appended to a
 * ByteArrayBuilder, toBuilder seeds a builder from an existing array, and writeContent emits a
 * prefix of the array as byte elements.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Serializer for primitive byte arrays; elements are read into a growable builder and written one
 * by one.
 */
public final class ByteArraySerializer extends BooleanArraySerializer {
    public static final ByteArraySerializer INSTANCE = new ByteArraySerializer(ByteSerializer.INSTANCE);

    public ByteArraySerializer(KSerializer kSerializer) {
        super(kSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((byte[]) obj).length;
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        ByteArrayBuilder byteArrayBuilder = (ByteArrayBuilder) obj;
        byte decodeByteElement = compositeDecoder.decodeByteElement(descriptor, i);
        // Capacity is checked before data is read, so the store below goes into the builder's
        // current array.
        ArrayBuilderBase.growIfFull(byteArrayBuilder);
        byte[] data = byteArrayBuilder.data;
        // The slot written is the old size; for example, size 3 stores at data[3] and leaves size
        // 4.
        int position = byteArrayBuilder.size;
        byteArrayBuilder.size = position + 1;
        data[position] = decodeByteElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        byte[] bytes = (byte[]) obj;
        ByteArrayBuilder byteArrayBuilder = new ByteArrayBuilder();
        // The builder adopts the passed array as its storage, with size equal to its length, so
        // existing bytes are kept and new ones go after them.
        byteArrayBuilder.data = bytes;
        byteArrayBuilder.size = bytes.length;
        byteArrayBuilder.ensureCapacity(10);
        return byteArrayBuilder;
    }

    @Override
    public final Object createEmptyArray() {
        return new byte[0];
    }

    @Override
    public final void writeContent(CompositeEncoder compositeEncoder, Object obj, int i) {
        // Only the first i elements are encoded, so i must not exceed the array length.
        byte[] bytes = (byte[]) obj;
        for (int index = 0; index < i; index++) {
            compositeEncoder.encodeByteElement(descriptor, index, bytes[index]);
        }
    }
}
