/*
 * Converts BookAggregateDto to and from a kotlinx.serialization structure with five elements: id,
 * readPages, lastReadAt, filePath and customCoverPath. The static descriptor, childSerializers and
 * both switch statements address these elements by the same indices 0 to 4, so adding or
 * reordering a field means changing all of them together. deserialize keeps a bitmask of which
 * elements it decoded and passes it to the DTO constructor. serialize always writes the first
 * three elements, and writes the two optional ones only when they differ from their defaults or
 * the format asks for defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

public final class BookAggregateSerializer implements GeneratedSerializer {

    /**
     * This must stay above the static block. Static initializers run in text order, so INSTANCE is
     * already set when it is passed to PluginGeneratedSerialDescriptor.
     */
    public static final BookAggregateSerializer INSTANCE = new BookAggregateSerializer();

    @Override
    public SerialDescriptor getDescriptor() { return descriptor; }

    private static final SerialDescriptor descriptor;

    static {
        // The name given here is the serial name matched against encoded data. 5 is the element
        // count and must agree with the addElement calls below.
        PluginGeneratedSerialDescriptor b = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.BookAggregateDto", INSTANCE, 5);
        b.addElement("id",              /* isOptional = */ false);
        b.addElement("readPages",       /* isOptional = */ false);
        b.addElement("lastReadAt",      /* isOptional = */ false);
        b.addElement("filePath",        /* isOptional = */ true);  // default = ""
        b.addElement("customCoverPath", /* isOptional = */ true);  // default = null
        descriptor = b;
    }

    @Override
    public KSerializer[] childSerializers() {
        // Array positions are element indices, so this order must match the descriptor. The two
        // nullable wrappers let lastReadAt and customCoverPath carry null.
        return new KSerializer[] {
            LongSerializer.INSTANCE,                 // bookId: long
            IntSerializer.INSTANCE,                  // readPages: int
            BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),     // lastReadAt: Long?
            StringSerializer.INSTANCE,               // filePath: String (optional w/ default)
            BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),   // customCoverPath: String?
        };
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder dec = decoder.beginStructure(desc);

        long bookId = 0L;
        int readPages = 0;
        Long lastReadAt = null;
        String filePath = null;
        String customCoverPath = null;
        int seen = 0;  // 位图追踪哪些字段已读（用于 optional 字段默认值）

        boolean running = true;
        // Formats that guarantee declaration order skip the index lookup. Every element is then
        // read exactly once, so all five bits of seen are set, giving 31.
        if (dec.decodeSequentially()) {
            // 按定义顺序读
            bookId = dec.decodeLongElement(desc, 0);
            readPages = dec.decodeIntElement(desc, 1);
            lastReadAt = (Long) dec.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, null);
            filePath = dec.decodeStringElement(desc, 3);
            customCoverPath = (String) dec.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, null);
            seen = 0b11111;
        } else {
            // Otherwise elements may arrive in any order or be missing, and bit i of seen is set
            // when element i is read. For example, input holding only id, readPages and lastReadAt
            // ends with seen = 1|2|4 = 7.
            while (running) {
                int idx = dec.decodeElementIndex(desc);
                switch (idx) {
                    case -1: running = false; break;  // DECODE_DONE
                    case 0: bookId = dec.decodeLongElement(desc, 0); seen |= 1; break;
                    case 1: readPages = dec.decodeIntElement(desc, 1); seen |= 2; break;
                    case 2: lastReadAt = (Long) dec.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, lastReadAt); seen |= 4; break;
                    case 3: filePath = dec.decodeStringElement(desc, 3); seen |= 8; break;
                    case 4: customCoverPath = (String) dec.decodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, customCoverPath); seen |= 16; break;
                    // An index outside 0..4 means the decoder reported an element this descriptor
                    // does not declare, and decoding is aborted.
                    default: throw new UnknownFieldException(idx);
                }
            }
        }
        // endStructure must follow the last element read so the decoder can close the enclosing
        // structure.
        dec.endStructure(desc);

        return new BookAggregateDto(seen, bookId, readPages, lastReadAt, filePath, customCoverPath);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        BookAggregateDto value = (BookAggregateDto) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder enc = encoder.beginStructure(desc);

        enc.encodeLongElement(desc, 0, value.id);
        enc.encodeIntElement(desc, 1, value.readPages);
        enc.encodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, value.lastReadAt);

        // filePath default = "" — 仅非默认时写入
        if (enc.shouldEncodeElementDefault(desc, 3) || !Intrinsics.areEqual(value.filePath, "")) {
            enc.encodeStringElement(desc, 3, value.filePath);
        }
        // customCoverPath default = null — 仅在非空时写入
        if (enc.shouldEncodeElementDefault(desc, 4) || value.customCoverPath != null) {
            enc.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.customCoverPath);
        }

        enc.endStructure(desc);
    }
}
