package unnamed;

import java.util.Iterator;

/**
 * Serializes boolean arrays element by element, so values are never boxed the way a generic
 * iterator would box them.
 */
public abstract class BooleanArraySerializer extends CollectionSerializer {
    public final PrimitiveArrayType descriptor;

    /**
     * The argument is checked for null before the superclass is built. The descriptor wraps the
     * element descriptor as a primitive array type.
     */
    public BooleanArraySerializer(SerializerArray serializerArray) {
        serializerArray.getClass();
        super(serializerArray);
        this.descriptor = new PrimitiveArrayType(serializerArray.getDescriptor());
    }

    @Override
    public final Object build() {
        return (ArrayBuilder) toResult(createEmptyArray());
    }

    @Override
    public final Iterator iterator(Object obj) {
        // Always throws. serialize goes through writeContents instead.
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

    public void writeContents(CompositeEncoder compositeEncoder, Object obj, int i) {
        boolean[] zs = (boolean[]) obj;
        compositeEncoder.getClass();
        zs.getClass();
        // Only the first i elements are written. i comes from collectionSize, so it must not
        // exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            compositeEncoder.encodeBooleanElement(this.descriptor, i2, zs[i2]);
        }
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        int size = collectionSize(obj);
        PrimitiveArrayType primitiveArrayType = this.descriptor;
        // The size is given up front so encoders can write a length prefix. endStructure must use
        // the same descriptor.
        CompositeEncoder compositeEncoderBeginCollection = encoder.beginCollection(primitiveArrayType, size);
        writeContents(compositeEncoderBeginCollection, obj, size);
        compositeEncoderBeginCollection.endStructure(primitiveArrayType);
    }
}
