/*
 * Converts BookShelfFlags to and from kotlinx.serialization formats as a structure of a long id
 * and two booleans. The static block builds one shared descriptor, and its element indices 0 to 2
 * set the order that childSerializers, serialize and deserialize all follow. Decoding takes either
 * the sequential path or the keyed loop. It records each element it reads as a bit in a mask and
 * hands the mask with the values to the BookShelfFlags constructor.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BookShelfFlagsDtoSerializer implements GeneratedSerializer {
    public static final BookShelfFlagsDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        var serializer = new BookShelfFlagsDtoSerializer();
        INSTANCE = serializer;
        // All three elements are added with optional set to false, so each one is required and
        // serialize writes every one.
        PluginGeneratedSerialDescriptor serialClassDescImpl = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.BookShelfFlagsDto", serializer, 3);
        serialClassDescImpl.addElement("id", false);
        serialClassDescImpl.addElement("isFavorite", false);
        serialClassDescImpl.addElement("isHidden", false);
        descriptor = serialClassDescImpl;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Each serializer's position in this array must match its element index: id at 0, then
        // isFavorite and isHidden.
        return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(desc);
        // one bit per decoded element
        int mask;
        long id;
        boolean isFavorite;
        boolean isHidden;
        // The sequential path reads every element in index order, so the mask is 7, binary 111,
        // with all three bits set.
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeLongElement(desc, 0);
            isFavorite = beginStructure.decodeBooleanElement(desc, 1);
            isHidden = beginStructure.decodeBooleanElement(desc, 2);
            mask = 7;
        } else {
            boolean reading = true;
            mask = 0;
            id = 0;
            isFavorite = false;
            isHidden = false;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(desc);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; before it, elements may
                // arrive in any order.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    id = beginStructure.decodeLongElement(desc, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    isFavorite = beginStructure.decodeBooleanElement(desc, 1);
                    mask |= 2;
                } else if (decodeElementIndex != 2) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    isHidden = beginStructure.decodeBooleanElement(desc, 2);
                    mask |= 4;
                }
            }
        }
        beginStructure.endStructure(desc);
        // Elements that were never read keep 0 or false; for example, reading only id and isHidden
        // gives mask 1 | 4 = 5.
        return new BookShelfFlags(mask, id, isFavorite, isHidden);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any other object type fails this cast with ClassCastException.
        BookShelfFlags bookShelfFlags = (BookShelfFlags) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(desc);
        beginStructure.encodeLongElement(desc, 0, bookShelfFlags.id);
        beginStructure.encodeBooleanElement(desc, 1, bookShelfFlags.isFavorite);
        beginStructure.encodeBooleanElement(desc, 2, bookShelfFlags.isHidden);
        beginStructure.endStructure(desc);
    }
}
