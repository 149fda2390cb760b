/*
 * Serializes and deserializes BookDto with kotlinx.serialization using a descriptor of seven
 * elements, all optional. The descriptor is built once in the static block and shared by both
 * directions. deserialize reads the elements either in fixed order or through an index loop. It
 * records which ones arrived in a bitmask that it hands to the BookDto constructor together with
 * the values. serialize writes each field only when it differs from its default, unless the format
 * asks for defaults to be encoded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BookDtoSerializer implements GeneratedSerializer {
    /**
     * Initialised before the static block below because it comes first in the source, so the
     * descriptor is built with a non-null serializer reference.
     */
    public static final BookDtoSerializer INSTANCE = new BookDtoSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The second argument to each addElement is true, which marks the element optional. A
        // missing element is then not an error when decoding. The insertion order fixes the
        // element indices 0 to 6 used everywhere below.
        PluginGeneratedSerialDescriptor argBuilder = new PluginGeneratedSerialDescriptor("com.dorvatix.komgabridge.api.model.BookDto", INSTANCE, 7);
        argBuilder.addElement("id", true);
        argBuilder.addElement("name", true);
        argBuilder.addElement("number", true);
        argBuilder.addElement("seriesId", true);
        argBuilder.addElement("media", true);
        argBuilder.addElement("metadata", true);
        argBuilder.addElement("readProgress", true);
        descriptor = argBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array slots must match the element indices in the descriptor. Only readProgress is
        // wrapped as nullable, because element 6 is the only one that may hold null.
        KSerializer readProgressSerializer = BuiltinSerializersKt.getNullable(ReadProgressSerializer.INSTANCE);
        KSerializer[] serializers = new KSerializer[7];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = IntSerializer.INSTANCE;
        serializers[3] = stringSerializer;
        serializers[4] = MediaSerializer.INSTANCE;
        serializers[5] = BookMetadataSerializer.INSTANCE;
        serializers[6] = readProgressSerializer;
        return serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String id;
        ReadProgressDto readProgress;
        BookMetadataDto metadata;
        String seriesId;
        MediaDto media;
        int number;
        String name;
        int mask;
        // This branch is taken when the format promises that every element arrives in index order.
        // All seven are read, so the mask is 127, that is 1+2+4+8+16+32+64, with every presence
        // bit set.
        if (compositeDecoder.decodeSequentially()) {
            id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            number = compositeDecoder.decodeIntElement(serialDescriptor, 2);
            seriesId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
            media = (MediaDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, MediaSerializer.INSTANCE, null);
            metadata = (BookMetadataDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 5, BookMetadataSerializer.INSTANCE, null);
            readProgress = (ReadProgressDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, ReadProgressSerializer.INSTANCE, null);
            mask = 127;
        } else {
            // In the loop path each element read ORs in bit 1 << index. For example, input holding
            // only id and number gives mask 1 | 4 = 5, and the other fields stay null or 0. A key
            // that appears twice is read again: the later value replaces the earlier one and its
            // bit stays set.
            int decoding = 1;
            number = 0;
            mask = 0;
            id = null;
            readProgress = null;
            metadata = null;
            seriesId = null;
            media = null;
            name = null;
            while (decoding != 0) {
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    // -1 is the decoder's end-of-structure signal, and it stops the loop.
                    case -1:
                        decoding = 0;
                        continue;
                    case 0:
                        id = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        mask |= 1;
                        continue;
                    case 1:
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        mask |= 2;
                        continue;
                    case 2:
                        number = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                        mask |= 4;
                        continue;
                    case 3:
                        seriesId = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        mask |= 8;
                        continue;
                    case 4:
                        // The value already held is passed as the previous value, so a repeated
                        // element is decoded with the earlier result available to the child
                        // serializer.
                        media = (MediaDto) compositeDecoder.decodeSerializableElement(serialDescriptor, 4, MediaSerializer.INSTANCE, media);
                        mask |= 16;
                        continue;
                    case 5:
                        metadata = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, BookMetadataSerializer.INSTANCE, metadata);
                        mask |= 32;
                        continue;
                    case 6:
                        readProgress = (ReadProgressDto) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, ReadProgressSerializer.INSTANCE, readProgress);
                        mask |= 64;
                        continue;
                    default:
                        // An index outside 0 to 6 is rejected.
                        throw new UnknownFieldException(elementIndex);
                }
            }
        }
        // Must run after every element has been consumed, so that the format can check and close
        // the structure.
        compositeDecoder.endStructure(serialDescriptor);
        // The constructor gets the presence mask next to the values, so it can tell an absent
        // field from one that was decoded to null or 0.
        return new BookDto(mask, id, name, number, seriesId, media, metadata, readProgress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The cast throws ClassCastException for anything other than a BookDto.
        BookDto bookDto = (BookDto) obj;
        ReadProgressDto readProgressDto = bookDto.readProgress;
        BookMetadataDto bookMetadataDto = bookDto.metadata;
        MediaDto mediaDto = bookDto.media;
        String str = bookDto.seriesId;
        int i = bookDto.number;
        String str2 = bookDto.name;
        String str3 = bookDto.id;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is written if the format wants defaults or if the value differs from its
        // default. The defaults are "" for the strings, 0 for number, a fresh MediaDto or
        // BookMetadataDto compared with equals, and null for readProgress. For example, a book
        // with id "" and number 3 writes number but omits id.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(str3, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, str3);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(str2, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, str2);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || i != 0) {
            compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 2, i);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(str, "")) {
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, str);
        }
        // A new MediaDto is created on every call just for this equals comparison.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(mediaDto, new MediaDto())) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 4, MediaSerializer.INSTANCE, mediaDto);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(bookMetadataDto, new BookMetadataDto())) {
            compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 5, BookMetadataSerializer.INSTANCE, bookMetadataDto);
        }
        // A null readProgress is omitted. It is written as an explicit null only when the format
        // asks for defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || readProgressDto != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 6, ReadProgressSerializer.INSTANCE, readProgressDto);
        }
        // Closes the structure opened by beginStructure; every write must happen before this call.
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }
}
