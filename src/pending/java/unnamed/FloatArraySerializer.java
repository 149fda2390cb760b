/*
 * Serializes float arrays element by element using the shared float element serializer. Decoding
 * builds into a growable FloatList: toBuilder wraps an existing array, and readElement appends one
 * decoded value per call. writeContents encodes the first size elements by index.
 */
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class FloatArraySerializer extends ArrayElementSerializer {

    public static final FloatArraySerializer INSTANCE = new FloatArraySerializer(FloatSerializer.INSTANCE);

    public FloatArraySerializer(SerializerArray primitive) {
        super(primitive);
    }

    @Override
    public final int collectionSize(Object array) {
        float[] floats = (float[]) array;
        floats.getClass();
        return floats.length;
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int index, Object builder) {
        FloatList list = (FloatList) builder;
        list.getClass();
        float value = decoder.decodeFloatElement(this.descriptor, index);
        // data is read only after IntCounter.increment returns, so the value is stored into
        // whatever array the list holds at that point, at index count.
        IntCounter.increment(list);
        float[] data = list.data;
        int count = list.count;
        list.count = count + 1;
        data[count] = value;
    }

    @Override
    public final Object toBuilder(Object array) {
        float[] floats = (float[]) array;
        floats.getClass();
        FloatList list = new FloatList();
        list.data = floats;
        // count starts at the array's length, so values decoded later are appended after the
        // existing ones.
        list.count = floats.length;
        list.ensureCapacity(10);
        return list;
    }

    @Override
    public final Object createEmptyArray() {
        return new float[0];
    }

    @Override
    public final void writeContents(CompositeEncoder encoder, Object array, int size) {
        float[] floats = (float[]) array;
        encoder.getClass();
        floats.getClass();
        // Only indices 0 to size − 1 are written. A size larger than the array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < size; i++) {
            encoder.encodeFloatElement(this.descriptor, i, floats[i]);
        }
    }
}
