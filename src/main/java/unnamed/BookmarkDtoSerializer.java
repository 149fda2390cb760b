/*
 * Reads and writes a BookmarkDto in any kotlinx.serialization format as a six-element structure:
 * id, bookId, chapterPath, page, createdAt and a nullable note. The static block builds one
 * descriptor, and both directions use it, so element indices 0 to 5 must agree across
 * childSerializers, deserialize and serialize. Decoding fills local variables plus a bit mask of
 * the elements it saw, then passes both to the BookmarkDto constructor. Encoding leaves out id and
 * note while they hold their defaults, unless the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class BookmarkDtoSerializer implements GeneratedSerializer {

    /**
     * The singleton is created first in the static block because the descriptor constructor takes
     * it as an argument.
     */
    public static final BookmarkDtoSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        BookmarkDtoSerializer instance = new BookmarkDtoSerializer();
        INSTANCE = instance;
        // The element count of 6 must equal the number of addElement calls; the boolean marks an
        // element as optional, so only id and note may be missing from the input.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.BookmarkDto", instance, 6);
        builder.addElement("id", true);
        builder.addElement("bookId", false);
        builder.addElement("chapterPath", false);
        builder.addElement("page", false);
        builder.addElement("createdAt", false);
        builder.addElement("note", true);
        descriptor = builder;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The array order follows the element indices, and index 5 is wrapped as nullable because
        // note may be null.
        KSerializer stringSer = StringSerializer.INSTANCE;
        return new KSerializer[]{
                LongSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                stringSer,
                IntSerializer.INSTANCE,
                LongSerializer.INSTANCE,
                BuiltinSerializersKt.getNullable(stringSer),
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder c = decoder.beginStructure(desc);

        long id = 0L;
        long bookId = 0L;
        String chapterPath = null;
        int page = 0;
        long createdAt = 0L;
        String note = null;
        // bit set of the elements that were read
        int flags = 0;
        boolean done = false;

        // When the format promises every element in index order, each one is read once without
        // asking for indices, and the mask is set to 63 (binary 111111) to mark all six as
        // present.
        if (c.decodeSequentially()) {
            id = c.decodeLongElement(desc, 0);
            bookId = c.decodeLongElement(desc, 1);
            chapterPath = c.decodeStringElement(desc, 2);
            page = c.decodeIntElement(desc, 3);
            createdAt = c.decodeLongElement(desc, 4);
            note = (String) c.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
            flags = 63;
        } else {
            while (!done) {
                // Otherwise the decoder returns the next element index, or -1 at the end of the
                // structure; each case sets its own bit, so reading only bookId and page gives 2 |
                // 8 = 10.
                int idx = c.decodeElementIndex(desc);
                switch (idx) {
                    case -1:
                        done = true;
                        break;
                    case 0:
                        id = c.decodeLongElement(desc, 0);
                        flags |= 1;
                        break;
                    case 1:
                        bookId = c.decodeLongElement(desc, 1);
                        flags |= 2;
                        break;
                    case 2:
                        chapterPath = c.decodeStringElement(desc, 2);
                        flags |= 4;
                        break;
                    case 3:
                        page = c.decodeIntElement(desc, 3);
                        flags |= 8;
                        break;
                    case 4:
                        createdAt = c.decodeLongElement(desc, 4);
                        flags |= 16;
                        break;
                    case 5:
                        // The current note is passed as the previous value, so if note appears
                        // twice, the second read receives the first.
                        note = (String) c.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, note);
                        flags |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 stops decoding with UnknownFieldException.
                        throw new UnknownFieldException(idx);
                }
            }
        }
        // The structure is closed only after every element has been read.
        c.endStructure(desc);
        // The argument order differs from the element order (mask, strings, longs, then the int);
        // any element whose bit is clear is passed with its local default of 0, 0L or null.
        return new BookmarkDto(flags, chapterPath, note, id, bookId, createdAt, page);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        BookmarkDto value = (BookmarkDto) obj;
        long id = value.id;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // id is written when the format encodes defaults or when it is non-zero, so by default an
        // id of 0 is omitted.
        if (output.shouldEncodeElementDefault(desc, 0) || id != 0L) {
            output.encodeLongElement(desc, 0, id);
        }
        long bookId = value.bookId;
        String note = value.note;
        // Elements 1 to 4 are required and are always written, in index order.
        output.encodeLongElement(desc, 1, bookId);
        output.encodeStringElement(desc, 2, value.chapterPath);
        output.encodeIntElement(desc, 3, value.page);
        output.encodeLongElement(desc, 4, value.createdAt);
        // note is written when it is non-null or when the format asks for defaults.
        if (output.shouldEncodeElementDefault(desc, 5) || note != null) {
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, note);
        }
        output.endStructure(desc);
    }
}
