/*
 * Converts a ShelfPayload to and from any kotlinx.serialization format as a structure of five list
 * elements: bookshelves, bookshelf items, tags, tag links and manga-books shelf flags. A static
 * descriptor names these elements and marks each one optional. The element serializers come from
 * ShelfPayload's shared lazy array by the same index, so descriptor position, array position and
 * presence bit must stay aligned. Decoding records which elements arrived in a bitmask that goes
 * to ShelfPayload's constructor, and encoding skips empty lists unless the format asks for
 * defaults.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import java.util.List;

public final class ShelfPayloadSerializer implements GeneratedSerializer {
    /**
     * This is the single shared instance, and the descriptor below refers back to it. Textual
     * static order creates it before the static block runs.
     */
    public static final ShelfPayloadSerializer INSTANCE = new ShelfPayloadSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count 5 fixes how many elements exist. A list added to ShelfPayload needs a matching
        // element here in the same order, and passing true to addElement marks the element
        // optional so a decoder accepts input without it.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.ShelfPayload", INSTANCE, 5);
        descriptorBuilder.addElement("bookshelves", true);
        descriptorBuilder.addElement("bookshelfItems", true);
        descriptorBuilder.addElement("tags", true);
        descriptorBuilder.addElement("tagLinks", true);
        descriptorBuilder.addElement("mangaBooksShelfFlags", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each entry is a Lazy, and getValue resolves it. The order of the returned serializers
        // must match the descriptor indices.
        Lazy[] childSerializers = ShelfPayload.$childSerializers;
        return new KSerializer[]{
                (KSerializer) childSerializers[0].getValue(),
                (KSerializer) childSerializers[1].getValue(),
                (KSerializer) childSerializers[2].getValue(),
                (KSerializer) childSerializers[3].getValue(),
                (KSerializer) childSerializers[4].getValue()
        };
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = ShelfPayloadSerializer.descriptor;
        CompositeDecoder d = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = ShelfPayload.$childSerializers;
        List bookshelves;
        List bookshelfItems;
        List tags;
        List tagLinks;
        List mangaBooksShelfFlags;
        int present;
        boolean global;

        // The decoder chooses sequential mode for formats that deliver every element in
        // declaration order, so all five are read straight through and no index loop is needed.
        if (d.decodeSequentially()) {
            bookshelves = (List) d.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), null);
            bookshelfItems = (List) d.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), null);
            tags = (List) d.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) childSerializers[2].getValue(), null);
            tagLinks = (List) d.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) childSerializers[3].getValue(), null);
            mangaBooksShelfFlags = (List) d.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) childSerializers[4].getValue(), null);
            // 31 is binary 11111: one bit for each of the five elements, marking all of them
            // present.
            present = 31;
        } else {
            global = true;
            present = 0;
            bookshelves = null;
            bookshelfItems = null;
            tags = null;
            tagLinks = null;
            mangaBooksShelfFlags = null;
            
            // In this mode the decoder reports element indices in any order until it returns -1,
            // which ends the loop.
            while (global) {
                int i = d.decodeElementIndex(descriptor);
                switch (i) {
                    case 0:
                        // The current value is passed as the previous value, so if a format
                        // repeats an element the decoder can merge it with what was already read.
                        bookshelves = (List) d.decodeSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), bookshelves);
                        // Each case sets its own bit. For example, input holding only tags and
                        // tagLinks leaves present at 4 | 8 = 12.
                        present |= 1;
                        break;
                    case 1:
                        bookshelfItems = (List) d.decodeSerializableElement(descriptor, 1, (DeserializationStrategy) childSerializers[1].getValue(), bookshelfItems);
                        present |= 2;
                        break;
                    case 2:
                        tags = (List) d.decodeSerializableElement(descriptor, 2, (DeserializationStrategy) childSerializers[2].getValue(), tags);
                        present |= 4;
                        break;
                    case 3:
                        tagLinks = (List) d.decodeSerializableElement(descriptor, 3, (DeserializationStrategy) childSerializers[3].getValue(), tagLinks);
                        present |= 8;
                        break;
                    case 4:
                        mangaBooksShelfFlags = (List) d.decodeSerializableElement(descriptor, 4, (DeserializationStrategy) childSerializers[4].getValue(), mangaBooksShelfFlags);
                        present |= 16;
                        break;
                    case -1:
                        global = false;
                        break;
                    default:
                        // An index outside 0 to 4 means the descriptor and decoder disagree, and
                        // decoding fails instead of dropping data.
                        throw new UnknownFieldException(i);
                }
            }
        }
        // endStructure must run after every element has been consumed and before the object is
        // built.
        d.endStructure(descriptor);
        // Lists whose bits are clear are still null here, and the constructor receives the mask to
        // decide how to handle them.
        return new ShelfPayload(present, bookshelves, bookshelfItems, tags, tagLinks, mangaBooksShelfFlags);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ShelfPayload value = (ShelfPayload) obj;
        // Dereferences the argument, so a null value fails at once with a NullPointerException
        // before anything is written.
        value.getClass();
        List mangaBooksShelfFlags = value.mangaBooksShelfFlags;
        List tagLinks = value.tagLinks;
        List tags = value.tags;
        List bookshelfItems = value.bookshelfItems;
        List bookshelves = value.bookshelves;
        SerialDescriptor descriptor = ShelfPayloadSerializer.descriptor;
        CompositeEncoder b = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = ShelfPayload.$childSerializers;
        List emptyList = CollectionsKt.emptyList();
        // Empty lists are the defaults and are only written when the format asks for defaults.
        if (b.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(bookshelves, emptyList)) {
            b.encodeSerializableElement(descriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), bookshelves);
        }
        if (b.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(bookshelfItems, emptyList)) {
            b.encodeSerializableElement(descriptor, 1, (SerializationStrategy) childSerializers[1].getValue(), bookshelfItems);
        }
        if (b.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(tags, emptyList)) {
            b.encodeSerializableElement(descriptor, 2, (SerializationStrategy) childSerializers[2].getValue(), tags);
        }
        if (b.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(tagLinks, emptyList)) {
            b.encodeSerializableElement(descriptor, 3, (SerializationStrategy) childSerializers[3].getValue(), tagLinks);
        }
        if (b.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(mangaBooksShelfFlags, emptyList)) {
            b.encodeSerializableElement(descriptor, 4, (SerializationStrategy) childSerializers[4].getValue(), mangaBooksShelfFlags);
        }
        b.endStructure(descriptor);
    }
}
