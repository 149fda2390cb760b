/*
 * Serializes and deserializes BackupAuditEntry values with kotlinx.serialization as a structure of
 * six elements. timestamp, operation and result are always written, while fileSize, durationMs and
 * details are written only when they differ from their defaults or when the format asks for
 * defaults. One descriptor, built in the static block, is shared by every call. childSerializers,
 * deserialize and serialize all address elements by index 0 to 5 in the order of the addElement
 * calls, so reordering those calls would misalign all three.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class BackupAuditEntrySerializer implements GeneratedSerializer {
    /**
     * Static initializers run in textual order, so Instance already exists when the static block
     * below passes it to the descriptor constructor.
     */
    public static final BackupAuditEntrySerializer Instance = new BackupAuditEntrySerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The third argument is the element count, 6. The boolean on each addElement marks that
        // element optional, so only the last three may be missing from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.audit.BackupAuditEntry", Instance, 6);
        pluginGeneratedSerialDescriptor.addElement("timestamp", false);
        pluginGeneratedSerialDescriptor.addElement("operation", false);
        pluginGeneratedSerialDescriptor.addElement("result", false);
        pluginGeneratedSerialDescriptor.addElement("fileSize", true);
        pluginGeneratedSerialDescriptor.addElement("durationMs", true);
        pluginGeneratedSerialDescriptor.addElement("details", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array position must equal the element index: Long for 0, 3 and 4, and String for 1,
        // 2 and 5.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{longSerializer, stringSerializer, stringSerializer, longSerializer, longSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        long timestamp;
        String operation;
        String result;
        long fileSize;
        long durationMs;
        String details;
        // Bit mask of the elements that were present in the input.
        int i;
        boolean decoding;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // In sequential mode the format supplies every element in index order, so each one is read
        // once and the mask is set to 63, which has all six low bits set.
        if (compositeDecoder.decodeSequentially()) {
            timestamp = compositeDecoder.decodeLongElement(serialDescriptor, 0);
            operation = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            result = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            fileSize = compositeDecoder.decodeLongElement(serialDescriptor, 3);
            durationMs = compositeDecoder.decodeLongElement(serialDescriptor, 4);
            details = compositeDecoder.decodeStringElement(serialDescriptor, 5);
            i = 63;
        } else {
            // Elements that never arrive keep these values: 0L for the longs and null for the
            // strings. Only the mask tells a decoded zero apart from an absent one.
            timestamp = 0L;
            operation = null;
            result = null;
            fileSize = 0L;
            durationMs = 0L;
            details = null;
            i = 0;
            decoding = true;
            while (decoding) {
                // Elements may arrive in any order, and each sets its own bit. For example, input
                // with only timestamp and details gives mask 1 | 32 = 33. A repeated element
                // overwrites the earlier value, and its bit stays set. The value -1 means the
                // structure has ended.
                int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (elementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        timestamp = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        operation = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        result = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        break;
                    case 3:
                        fileSize = compositeDecoder.decodeLongElement(serialDescriptor, 3);
                        i |= 8;
                        break;
                    case 4:
                        durationMs = compositeDecoder.decodeLongElement(serialDescriptor, 4);
                        i |= 16;
                        break;
                    case 5:
                        details = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        i |= 32;
                        break;
                    // Any index outside 0 to 5 aborts decoding with UnknownFieldException.
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
        }
        // The structure is closed before the entry is built, whichever branch read it. The mask
        // and every value are passed to the constructor together.
        compositeDecoder.endStructure(serialDescriptor);
        return new BackupAuditEntry(i, timestamp, operation, result, fileSize, durationMs, details);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        BackupAuditEntry value = (BackupAuditEntry) obj;

        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        long timestamp = value.timestamp;
        String details = value.details;
        long durationMs = value.durationMs;
        long fileSize = value.fileSize;
        compositeEncoder.encodeLongElement(serialDescriptor, 0, timestamp);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, value.operation);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, value.result);
        // An optional long equal to 0 is skipped unless the encoder asks for defaults. For
        // example, fileSize 0 is omitted, and on decoding it comes back as 0L with bit 8 clear.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || fileSize != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 3, fileSize);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || durationMs != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 4, durationMs);
        }
        // details is compared with the empty string rather than with null to decide whether it is
        // skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(details, "")) {
            compositeEncoder.encodeStringElement(serialDescriptor, 5, details);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
