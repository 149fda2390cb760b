/*
 * Reads and writes BookMetadataDto as two optional string elements: title at index 0 and summary
 * at index 1. Decoding records in a bitmask which elements arrived and hands it to the
 * BookMetadataDto constructor, which fills in the absent ones. Encoding leaves out an empty
 * element unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializer for BookMetadataDto: title and summary, both optional strings that default to "".
 */
public final class BookMetadataSerializer implements GeneratedSerializer {
    public static final BookMetadataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created before the descriptor, so the descriptor can point back to this
        // serializer.
        BookMetadataSerializer serializer = new BookMetadataSerializer();
        INSTANCE = serializer;
        // The element count of 2 must match the two elements added below.
        PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.dorvatix.komgabridge.api.model.BookMetadataDto", serializer, 2);
        desc.addElement("title", true);
        desc.addElement("summary", true);
        descriptor = desc;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // There is one serializer per element, in descriptor index order.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        int mask = 0;
        String title = null;
        String summary = null;
        // Elements can arrive in any order. The loop ends when the decoder returns -1 for no more
        // elements.
        while (true) {
            int index = composite.decodeElementIndex(desc);
            if (index == -1) {
                break;
            } else if (index == 0) {
                title = composite.decodeStringElement(desc, 0);
                // Bit 0 marks title and bit 1 marks summary. Input holding only a summary gives
                // mask 2, so only the summary counts as present.
                mask |= 1;
            } else if (index == 1) {
                summary = composite.decodeStringElement(desc, 1);
                mask |= 2;
            } else {
                // Any index other than 0 or 1 fails the decode instead of being dropped.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(desc);
        return new BookMetadataDto(mask, title, summary);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BookMetadataDto dto = (BookMetadataDto) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);
        // A field equal to its default "" is written only when the format asks for defaults.
        if (composite.shouldEncodeElementDefault(desc, 0) || !dto.title.equals("")) {
            composite.encodeStringElement(desc, 0, dto.title);
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || !dto.summary.equals("")) {
            composite.encodeStringElement(desc, 1, dto.summary);
        }
        composite.endStructure(desc);
    }
}
