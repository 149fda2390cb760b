/*
 * Reads and writes a DeleteResponse through kotlinx.serialization as a structure of two elements:
 * index 0 is a boolean named success and index 1 a nullable string named error. The descriptor
 * built once in the static block fixes those names and indices, and childSerializers, deserialize
 * and serialize all use the same order.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class DeleteResponseSerializer implements DtoSerializer {
    public static final DeleteResponseSerializer INSTANCE = new DeleteResponseSerializer();
    private static final SerialDescriptor descriptor;

    static {
        ArgBuilder c = new ArgBuilder("com.dorvatix.wifitransfer.WifiTransferService.DeleteResponse", INSTANCE, 2);
        c.addElement("success", false);
        c.addElement("error", true);
        descriptor = c;
    }

    @Override
    public final AbstractSerializer[] childSerializers() {
        return new AbstractSerializer[]{BooleanSerializer.INSTANCE, Padding2.nullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String str;
        int i;
        boolean z;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Sequential decoding reads both elements in index order without asking for indices, so
        // the seen-mask is 3, with both bits set.
        if (compositeDecoder.decodeSequentially()) {
            boolean decodeBooleanElement = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
            str = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, null);
            z = decodeBooleanElement;
            i = 3;
        } else {
            boolean z2 = false;
            String str2 = null;
            boolean z3 = true;
            // Bit 1 records success and bit 2 records error, so input holding only success ends
            // with mask 1. The mask is handed to the DeleteResponse constructor along with the
            // values.
            int i2 = 0;
            while (z3) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                // An index of -1 means the decoder has no more elements; the elements may arrive
                // in any order.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            // The current value is passed as the previous one, as the decoder API
                            // allows, in case the element is repeated.
                            str2 = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str2);
                            i2 |= 2;
                        } else {
                            SerializationErrors.unknownField(decodeElementIndex);
                            return null;
                        }
                    } else {
                        z2 = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                        i2 |= 1;
                    }
                } else {
                    z3 = false;
                }
            }
            str = str2;
            i = i2;
            z = z2;
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new DeleteResponse(str, i, z);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        DeleteResponse response = (DeleteResponse) obj;
        response.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        boolean z = response.success;
        String str = response.error;
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, z);
        // success is always written, but error only when it is non-null or the format asks for
        // default values, so a null error is normally omitted.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || str != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, str);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
