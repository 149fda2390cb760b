/*
 * Converts a seven-field reading-history record to and from any kotlinx.serialization format. One
 * descriptor, built once in the static block, fixes each element's name, index and optional flag.
 * childSerializers, deserialize and serialize all address elements by the same indices 0 to 6.
 * Adding or reordering a field therefore means changing all four places together.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ReadingHistorySerializer implements GeneratedSerializer {
    public static final ReadingHistorySerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ReadingHistorySerializer readingHistorySerializer = new ReadingHistorySerializer();
        INSTANCE = readingHistorySerializer;
        // The element count passed here must equal the number of addElement calls below.
        PluginGeneratedSerialDescriptor argBuilder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.ReadingHistoryDto", readingHistorySerializer, 7);
        // The boolean marks an element optional: id, scrollX, scrollY and zoomLevel may be missing
        // from input, while bookId, pagesRead and timestamp are required.
        argBuilder.addElement("id", true);
        argBuilder.addElement("bookId", false);
        argBuilder.addElement("pagesRead", false);
        argBuilder.addElement("timestamp", false);
        argBuilder.addElement("scrollX", true);
        argBuilder.addElement("scrollY", true);
        argBuilder.addElement("zoomLevel", true);
        descriptor = argBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Array position is the element index, so this order (long, long, int, long, int, int,
        // float) must match the descriptor and the typed decode and encode calls.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, longSerializer, IntSerializer.INSTANCE, longSerializer, IntSerializer.INSTANCE, IntSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        float zoomLevel;
        int scrollX;
        int scrollY;
        int pagesRead;
        // Bit mask of the elements that were present in the input
        int seenMask;
        long id;
        long bookId;
        long timestamp;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // When the decoder reports sequential decoding, all seven elements are read directly in
        // index order, so every bit 0 to 6 is set and the mask is 127.
        if (composite.decodeSequentially()) {
            id = composite.decodeLongElement(serialDescriptor, 0);
            bookId = composite.decodeLongElement(serialDescriptor, 1);
            pagesRead = composite.decodeIntElement(serialDescriptor, 2);
            timestamp = composite.decodeLongElement(serialDescriptor, 3);
            scrollX = composite.decodeIntElement(serialDescriptor, 4);
            scrollY = composite.decodeIntElement(serialDescriptor, 5);
            zoomLevel = composite.decodeFloatElement(serialDescriptor, 6);
            seenMask = 127;
        } else {
            // Otherwise elements may arrive in any order and any may be missing. Locals start at
            // zero, and the mask records which elements were actually read, so a zero from input
            // can be told apart from an absent element.
            boolean reading = true;
            seenMask = 0;
            id = 0;
            bookId = 0;
            timestamp = 0;
            zoomLevel = 0.0f;
            scrollX = 0;
            scrollY = 0;
            pagesRead = 0;
            while (reading) {
                int decodeElementIndex = composite.decodeElementIndex(serialDescriptor);
                // An index of -1 ends the structure; any index outside 0 to 6 aborts with
                // UnknownFieldException.
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeLongElement(serialDescriptor, 0);
                        // Bit i of the mask is set for element i. For example, input holding only
                        // bookId, pagesRead and timestamp gives 2|4|8 = 14.
                        seenMask |= 1;
                        break;
                    case 1:
                        bookId = composite.decodeLongElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        pagesRead = composite.decodeIntElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        timestamp = composite.decodeLongElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        scrollX = composite.decodeIntElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    case 5:
                        scrollY = composite.decodeIntElement(serialDescriptor, 5);
                        seenMask |= 32;
                        break;
                    case 6:
                        zoomLevel = composite.decodeFloatElement(serialDescriptor, 6);
                        seenMask |= 64;
                        break;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
        }
        // endStructure runs after every element read, so the format closes the object before the
        // DTO is built from the values and the mask.
        composite.endStructure(serialDescriptor);
        return new ReadingHistoryDto(seenMask, id, bookId, pagesRead, timestamp, scrollX, scrollY, zoomLevel);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        ReadingHistoryDto readingHistoryDto = (ReadingHistoryDto) value;
        // getClass() dereferences the value, so a null argument fails here with
        // NullPointerException before anything is written.
        readingHistoryDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        // An optional element is skipped when it equals its omitted value (0 for id), unless the
        // format asks for defaults to be written.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || readingHistoryDto.id != 0) {
            composite.encodeLongElement(serialDescriptor, 0, readingHistoryDto.id);
        }
        // Required elements are written unconditionally.
        composite.encodeLongElement(serialDescriptor, 1, readingHistoryDto.bookId);
        composite.encodeIntElement(serialDescriptor, 2, readingHistoryDto.pagesRead);
        composite.encodeLongElement(serialDescriptor, 3, readingHistoryDto.timestamp);
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || readingHistoryDto.scrollX != 0) {
            composite.encodeIntElement(serialDescriptor, 4, readingHistoryDto.scrollX);
        }
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || readingHistoryDto.scrollY != 0) {
            composite.encodeIntElement(serialDescriptor, 5, readingHistoryDto.scrollY);
        }
        // For zoomLevel the omitted value is 1.0f, not 0. For example, 1.0f is skipped, while 1.5f
        // and 0.0f are written. Float.compare treats NaN as unequal to 1.0f, so NaN is written
        // too.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || Float.compare(readingHistoryDto.zoomLevel, 1.0f) != 0) {
            composite.encodeFloatElement(serialDescriptor, 6, readingHistoryDto.zoomLevel);
        }
        composite.endStructure(serialDescriptor);
    }
}
