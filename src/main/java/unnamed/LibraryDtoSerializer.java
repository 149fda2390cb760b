/*
 * Converts LibraryDto to and from kotlinx.serialization formats as a structure of two strings, id
 * and name, both marked optional in the descriptor. Decoding reads them sequentially or by index,
 * tracks which ones were seen in a bitmask and passes the mask to the LibraryDto constructor.
 * Encoding leaves out a field equal to the empty string unless the encoder asks for default
 * values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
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

public final class LibraryDtoSerializer implements GeneratedSerializer {
    public static final LibraryDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        var serializer = new LibraryDtoSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("com.dorvatix.komgabridge.api.model.LibraryDto", serializer, 2);
        // The true argument marks both elements optional, so input may omit either one.
        serialClassDescImpl.addElement("id", true);
        serialClassDescImpl.addElement("name", true);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        String id;
        String name;
        // one bit per decoded element
        int mask;
        // Sequential decoding reads both strings in order, which gives mask 3 with bits 1 and 2
        // set.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(desc, 0);
            name = beginStructure.decodeStringElement(desc, 1);
            mask = 3;
        } else {
            boolean reading = true;
            // In the keyed loop a missing element stays null and its mask bit stays clear; input
            // with only name gives id null and mask 2.
            id = null;
            name = null;
            mask = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    name = beginStructure.decodeStringElement(desc, 1);
                    mask |= 2;
                }
            }
        }
        beginStructure.endStructure(desc);
        return new LibraryDto(mask, id, name);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        LibraryDto libraryDto = (LibraryDto) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        // The id is written when shouldEncodeElementDefault returns true or when it differs from
        // the empty string; an empty id with that check false writes nothing for element 0.
        if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(libraryDto.id, "")) {
            beginStructure.encodeStringElement(desc, 0, libraryDto.id);
        }
        // The same rule applies to name at element 1.
        if (beginStructure.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(libraryDto.name, "")) {
            beginStructure.encodeStringElement(desc, 1, libraryDto.name);
        }
        beginStructure.endStructure(desc);
    }
}
