/*
 * Writes and reads PageSoloFlagDto as a two-element structure: string chPath at index 0 and int
 * pageIdx at index 1. A single INSTANCE owns a descriptor built once in the static block.
 * serialize writes both elements in index order. deserialize reads them either sequentially or by
 * index, records which ones it saw in a bitmask, and passes that mask to the DTO constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PageSoloFlagSerializer implements DtoSerializer {

    public static final PageSoloFlagSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    static {
        final PageSoloFlagSerializer pageSoloFlagSerializer = new PageSoloFlagSerializer();
        INSTANCE = pageSoloFlagSerializer;
        // The element count 2 and the order of the element calls below fix the indexes 0 and 1
        // that serialize and deserialize use.
        ArgBuilder argBuilder = new ArgBuilder("com.dorvatix.backup.format.PageSoloFlagDto", pageSoloFlagSerializer, 2);
        argBuilder.element("chPath", false);
        argBuilder.element("pageIdx", false);
        descriptor = argBuilder;
    }

    @Override
    public SerializerArray[] childSerializers() {
        // Order matches the element indexes: a string serializer for chPath, then an int
        // serializer for pageIdx.
        SerializerArray[] stringSerializerArr = {StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        return stringSerializerArr;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String str;
        int i;
        int i2;
        SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
        CompositeDecoder decoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
        // In sequential mode both elements arrive in index order without index lookups, so the
        // mask is set directly to 3 (both present).
        if (decoderBeginStructure.decodeSequentially()) {
            str = decoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
            i2 = decoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
            i = 3;
        } else {
            str = null;
            boolean z = true;
            i = 0;
            i2 = 0;
            while (z) {
                // An index of -1 ends the loop. Elements may arrive in any order or be absent; a
                // missing one leaves str null or i2 zero, with its mask bit clear.
                int iDecodeElementIndex = decoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex == 0) {
                        str = decoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i |= 1;
                    } else {
                        if (iDecodeElementIndex != 1) {
                            // Any index other than 0 or 1 goes to throwUnknownFieldIndex.
                            TransferCurve.throwUnknownFieldIndex(iDecodeElementIndex);
                            return null;
                        }
                        i2 = decoderBeginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    }
                } else {
                    z = false;
                }
            }
        }
        // Called only after every element has been read, in both modes.
        decoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        // For example, input holding only pageIdx gives mask 2 and a null chPath.
        return new PageSoloFlagDto(str, i, i2);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        PageSoloFlagDto value = (PageSoloFlagDto) obj;
        SerialDescriptor pluginGeneratedSerialDescriptor = getDescriptor();
        CompositeEncoder encoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
        // Elements are written in descriptor order, with no presence check on either value.
        encoderBeginStructure.encodeStringElement(pluginGeneratedSerialDescriptor, 0, value.chPath);
        encoderBeginStructure.encodeIntElement(pluginGeneratedSerialDescriptor, 1, value.pageIdx);
        encoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
    }
}
