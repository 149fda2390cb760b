/*
 * Reads and writes a four-field tag link record (id, tagId, bookId, source) with
 * kotlinx.serialization, through one shared instance. deserialize gathers the fields in any order
 * and keeps a bit mask of those present, then hands the values and the mask to the TagLinkDto
 * constructor. serialize always writes the two ids, and writes the other two only when they differ
 * from their defaults or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for TagLinkDto. tagId (index 1) and bookId (index 2) are required; id defaults to 0
 * and source to 1.
 */
public final class TagLinkDtoSerializer implements GeneratedSerializer {
    public static final TagLinkDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created and published before the descriptor is built, because the
        // descriptor takes the serializer itself.
        TagLinkDtoSerializer serializer = new TagLinkDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.TagLinkDto", serializer, 4);
        // The flag marks the element optional, so id and source may be absent from the input while
        // tagId and bookId may not.
        builder.addElement("id", true);
        builder.addElement("tagId", false);
        builder.addElement("bookId", false);
        builder.addElement("source", true);
        descriptor = builder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the descriptor indices: id, tagId and bookId as Long, then source as
        // Int.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, longSerializer, IntSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder structure = decoder.beginStructure(desc);
        int mask = 0;
        long id = 0;
        long tagId = 0;
        long bookId = 0;
        int source = 0;
        // A format that decodes sequentially supplies every element in index order, so all four
        // are read and all four mask bits are set (1|2|4|8 = 15).
        if (structure.decodeSequentially()) {
            id = structure.decodeLongElement(desc, 0);
            tagId = structure.decodeLongElement(desc, 1);
            bookId = structure.decodeLongElement(desc, 2);
            source = structure.decodeIntElement(desc, 3);
            mask = 15;
        } else {
            while (true) {
                // Otherwise elements arrive in any order until the index -1 ends the structure,
                // and each read sets bit i for element i, so input holding only tagId and bookId
                // yields mask 2|4 = 6.
                int index = structure.decodeElementIndex(desc);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    id = structure.decodeLongElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    tagId = structure.decodeLongElement(desc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    bookId = structure.decodeLongElement(desc, 2);
                    mask |= 4;
                } else if (index == 3) {
                    source = structure.decodeIntElement(desc, 3);
                    mask |= 8;
                } else {
                    // Any other index goes to TransferCurve.throwUnknownFieldIndex; if that call
                    // returns, no object is built.
                    TransferCurve.throwUnknownFieldIndex(index);
                    return null;
                }
            }
        }
        structure.endStructure(desc);
        return new TagLinkDto(mask, id, tagId, bookId, source);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        TagLinkDto dto = (TagLinkDto) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder structure = encoder.beginStructure(desc);
        // When defaults are not encoded, id 0 and source 1 are left out, so the link {id 0, tagId
        // 7, bookId 9, source 1} is written as tagId and bookId only.
        if (structure.shouldEncodeElementDefault(desc, 0) || dto.id != 0) {
            structure.encodeLongElement(desc, 0, dto.id);
        }
        structure.encodeLongElement(desc, 1, dto.tagId);
        structure.encodeLongElement(desc, 2, dto.bookId);
        if (structure.shouldEncodeElementDefault(desc, 3) || dto.source != 1) {
            structure.encodeIntElement(desc, 3, dto.source);
        }
        structure.endStructure(desc);
    }
}
