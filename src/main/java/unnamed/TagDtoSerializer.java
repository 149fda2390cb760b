/*
 * Converts TagDto to and from kotlinx.serialization formats as a five-element structure: long id,
 * string name, long color, boolean isHidden and int sortOrder. Only name is required. The encoder
 * omits each of the other four while it holds the value that serialize compares it against.
 * Decoding takes the sequential path or a keyed loop, marks each element it reads in a bitmask,
 * and passes the mask and values to the TagDto constructor.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
public final class TagDtoSerializer implements GeneratedSerializer {
    public static final TagDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        var serializer = new TagDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.TagDto", serializer, 5);
        serialClassDescImpl.addElement("id", true);
        serialClassDescImpl.addElement("name", false);
        serialClassDescImpl.addElement("color", true);
        serialClassDescImpl.addElement("isHidden", true);
        serialClassDescImpl.addElement("sortOrder", true);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // LongSerializer appears twice because element 0 (id) and element 2 (color) are both
        // longs; the array order must follow the element indices.
        return new KSerializer[]{longSerializer, StringSerializer.INSTANCE, longSerializer, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        String name;
        // one bit per decoded element
        int mask;
        long id;
        long color;
        int sortOrder;
        boolean isHidden;
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeLongElement(desc, 0);
            name = beginStructure.decodeStringElement(desc, 1);
            color = beginStructure.decodeLongElement(desc, 2);
            isHidden = beginStructure.decodeBooleanElement(desc, 3);
            sortOrder = beginStructure.decodeIntElement(desc, 4);
            // Sequential reading covers all five elements, so the mask is 31, binary 11111.
            mask = 31;
        } else {
            boolean reading = true;
            name = null;
            mask = 0;
            id = 0;
            color = 0;
            sortOrder = 0;
            isHidden = false;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeLongElement(desc, 0);
                    // Mask bits by element: id 1, name 2, color 4, isHidden 8, sortOrder 16. Input
                    // with only name and color gives mask 6, leaves id and sortOrder at 0 and
                    // leaves isHidden false.
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    name = beginStructure.decodeStringElement(desc, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    color = beginStructure.decodeLongElement(desc, 2);
                    mask |= 4;
                } else if (decodeElementIndex == 3) {
                    isHidden = beginStructure.decodeBooleanElement(desc, 3);
                    mask |= 8;
                } else if (decodeElementIndex != 4) {
                    // Unknown indices go to TransferCurve.throwUnknownFieldIndex; if that call
                    // returns, the return null ends decoding without calling endStructure.
                    TransferCurve.throwUnknownFieldIndex(decodeElementIndex);
                    return null;
                } else {
                    sortOrder = beginStructure.decodeIntElement(desc, 4);
                    mask |= 16;
                }
            }
        }
        beginStructure.endStructure(desc);
        // The constructor takes its arguments in a different order from the element indices: mask,
        // isHidden, id, sortOrder, color, name.
        return new TagDto(mask, isHidden, id, sortOrder, color, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TagDto tagDto = (TagDto) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // id is written when it is nonzero or when the encoder asks for defaults.
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || tagDto.id != 0) {
            beginStructure.encodeLongElement(desc, 0, tagDto.id);
        }
        // name has no default check because it is required, so it is always written.
        beginStructure.encodeStringElement(desc, 1, tagDto.name);
        // color is left out only when it equals 4286352632L and defaults are not requested.
        if (beginStructure.shouldEncodeElementDefault(desc, 2) || tagDto.color != 4286352632L) {
            beginStructure.encodeLongElement(desc, 2, tagDto.color);
        }
        // isHidden is written only when true, unless defaults are requested.
        if (beginStructure.shouldEncodeElementDefault(desc, 3) || tagDto.isHidden) {
            beginStructure.encodeBooleanElement(desc, 3, tagDto.isHidden);
        }
        // sortOrder is skipped at 0 under the same rule.
        if (beginStructure.shouldEncodeElementDefault(desc, 4) || tagDto.sortOrder != 0) {
            beginStructure.encodeIntElement(desc, 4, tagDto.sortOrder);
        }
        beginStructure.endStructure(desc);
    }
}
