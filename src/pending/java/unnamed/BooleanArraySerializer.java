/*
 * Serializes boolean[] values as a collection of boolean elements through kotlinx.serialization
 * encoders without boxing each element. serialize takes the length from collectionSize, opens a
 * collection of that size, writes each element under its index through writeContents, and closes
 * the structure with the same descriptor. On decoding, readElement appends each decoded boolean to
 * a BooleanArrayBuilder, and deserialize goes through the inherited readCollection.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import java.util.Iterator;

public final class BooleanArraySerializer extends CollectionSerializer {
    /**
     * A shared instance over the boolean element serializer, whose descriptor is wrapped by this
     * serializer's PrimitiveArrayType.
     */
    public static final BooleanArraySerializer INSTANCE = new BooleanArraySerializer(BooleanSerializer.INSTANCE);

    public final PrimitiveArrayType descriptor;

    public BooleanArraySerializer(SerializerArray serializerArray) {
        super(serializerArray);
        serializerArray.getClass();
        this.descriptor = new PrimitiveArrayType(serializerArray.getDescriptor());
    }

    @Override
    public final Object build() {
        // Decoding starts from an empty boolean array that is passed through toResult and returned
        // as an ArrayBuilder.
        return (ArrayBuilder) toResult(createEmptyArray());
    }

    @Override
    public final Iterator iterator(Object obj) {
        // Always throws, because iterating would box every boolean; element output must go through
        // writeContents.
        throw new IllegalStateException("This method lead to boxing and must not be used, use writeContents instead");
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return readCollection(decoder);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public Object createEmptyArray() {
        return new boolean[0];
    }

    /**
     * Writes only the first i elements. An i larger than the array length throws
     * ArrayIndexOutOfBoundsException.
     */
    public void writeContents(CompositeEncoder compositeEncoder, Object obj, int i) {
        boolean[] zs = (boolean[]) obj;
        compositeEncoder.getClass();
        zs.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeBooleanElement(this.descriptor, i2, zs[i2]);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int size = collectionSize(obj);
        PrimitiveArrayType primitiveArrayType = this.descriptor;
        CompositeEncoder compositeEncoderBeginCollection = encoder.beginCollection(primitiveArrayType, size);
        writeContents(compositeEncoderBeginCollection, obj, size);
        compositeEncoderBeginCollection.endStructure(primitiveArrayType);
    }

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
        PrimitiveArrayBuilder.c(builder);
        // Stores the value at the builder's current position and advances position by one; for
        // example, position 3 writes buffer[3] and leaves 4.
        boolean[] buffer = builder.buffer;
        int position = builder.position;
        builder.position = position + 1;
        buffer[position] = element;
    }
}
