/*
 * Serializer for a paged result with four elements, in index order: content, totalElements,
 * totalPages and number. The list items are read and written by an element serializer given to the
 * constructor, which is wrapped in a ListSerializer for index 0. Decoding fills a BookList and
 * also records, as a bitmask, which elements arrived. Encoding writes each element unless it
 * equals its default and the encoder does not ask for defaults.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class PageableSerializer implements DtoSerializer {
    /**
     * Serializer for one list item; it is reused for content at index 0 and reported by
     * typeParametersSerializers.
     */
    public final KSerializer $typeSerial0;
    private final SerialDescriptor descriptor;

    public PageableSerializer(KSerializer kSerializer) {
        this.$typeSerial0 = kSerializer;
        // The order of the add calls fixes indices 0 to 3, which deserialize and serialize address
        // by number. The true passed with each name marks that element as optional.
        ArgBuilder argBuilder = new ArgBuilder("com.dorvatix.komgabridge.api.model.PageableDto", this, 4);
        argBuilder.add("content", true);
        argBuilder.add("totalElements", true);
        argBuilder.add("totalPages", true);
        argBuilder.add("number", true);
        // The builder itself serves as the descriptor, so getDescriptor and every encode and
        // decode call share this one object.
        this.descriptor = argBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer kSerializer = this.$typeSerial0;
        ListSerializer listSerializer = new ListSerializer(kSerializer, (byte) 0);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        // The array order must match the descriptor indices: index 0 is the list and indices 1 to
        // 3 are ints.
        return new KSerializer[]{listSerializer, intSerializer, intSerializer, intSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        int totalElements;
        int mask = 0;
        int totalPages;
        int number;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        KSerializer kSerializer = this.$typeSerial0;
        List list = null;
        // In sequential mode all four elements are read in index order with no index lookups, so
        // every field counts as present and the mask is set to 15 (binary 1111).
        if (beginStructure.decodeSequentially()) {
            List decodedList = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, new ListSerializer(kSerializer, (byte) 0), null);
            int decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 1);
            int decodeIntElement2 = beginStructure.decodeIntElement(serialDescriptor, 2);
            totalElements = decodeIntElement;
            list = decodedList;
            mask = 15;
            number = beginStructure.decodeIntElement(serialDescriptor, 3);
            totalPages = decodeIntElement2;
        } else {
            boolean reading = true;
            int numberValue = 0;
            int totalElementsValue = 0;
            int totalPagesValue = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                // An index of -1 signals the end of the structure and stops the loop.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    // The list read so far is passed as the previous value, so a repeated content
                    // element is handed to ListSerializer together with the earlier result.
                    list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, new ListSerializer(kSerializer, (byte) 0), list);
                    // Presence bits are 1 for content, 2 for totalElements, 4 for totalPages and 8
                    // for number. For example, input with only content and number gives a mask of
                    // 9.
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    totalElementsValue = beginStructure.decodeIntElement(serialDescriptor, 1);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    totalPagesValue = beginStructure.decodeIntElement(serialDescriptor, 2);
                    mask |= 4;
                } else {
                    // An index outside 0 to 3 goes to throwUnknownFieldIndex, and the method
                    // returns null without building a result.
                    if (decodeElementIndex != 3) {
                        TransferCurve.throwUnknownFieldIndex(decodeElementIndex);
                        return null;
                    }
                    numberValue = beginStructure.decodeIntElement(serialDescriptor, 3);
                    mask |= 8;
                }
            }
            // Any element that never arrived is left at 0 here, and the list stays null.
            totalElements = totalElementsValue;
            totalPages = totalPagesValue;
            number = numberValue;
        }
        // endStructure must follow the last element read, in both the sequential and the indexed
        // branch.
        beginStructure.endStructure(serialDescriptor);
        // The mask is passed along with the values, so BookList can tell absent fields apart from
        // fields that were sent as 0.
        return new BookList<>(mask, list, totalElements, totalPages, number);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BookList bookList = (BookList) obj;
        int number = bookList.number;
        int totalPages = bookList.totalPages;
        int totalElements = bookList.totalElements;
        List list = bookList.content;
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        boolean shouldEncodeElementDefault = beginStructure.shouldEncodeElementDefault(serialDescriptor, 0);
        KSerializer kSerializer = this.$typeSerial0;
        // Content is written unless it equals EmptyValues.StdPop and the encoder does not want
        // defaults.
        if (shouldEncodeElementDefault || !SharedFunctions.areEqual(list, EmptyValues.StdPop)) {
            beginStructure.encodeSerializableElement(serialDescriptor, 0, new ListSerializer(kSerializer, (byte) 0), list);
        }
        // Each int is omitted when it is 0, unless the encoder requests defaults. For example,
        // number 0 is not written on an encoder that drops defaults.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || totalElements != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 1, totalElements);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || totalPages != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 2, totalPages);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || number != 0) {
            beginStructure.encodeIntElement(serialDescriptor, 3, number);
        }
        // endStructure closes the structure that beginStructure opened above.
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Reports the element serializer as the single type-parameter serializer.
        return new KSerializer[]{this.$typeSerial0};
    }
}
