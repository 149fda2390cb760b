/*
 * kotlinx.serialization serializer for SmbSourceDto, a record of twelve elements describing an SMB
 * share. The static block builds the single INSTANCE and its descriptor, whose element indices are
 * shared by childSerializers, deserialize and serialize, so all three must agree on order.
 * Decoding gathers each element plus a bitmask of which ones were read, then hands both to
 * SmbSourceDto's masked constructor. Encoding always writes required elements and writes optional
 * ones only when they differ from their defaults or the format asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class SmbSourceDtoSerializer implements GeneratedSerializer {
    public static final SmbSourceDtoSerializer INSTANCE;
    /**
     * Built once in the static block and returned by getDescriptor; every index argument below
     * refers to it.
     */
    private static final SerialDescriptor descriptor;

    static {
        SmbSourceDtoSerializer smbSourceDtoSerializer = new SmbSourceDtoSerializer();
        INSTANCE = smbSourceDtoSerializer;
        // Twelve declared elements; the first argument is the serial name that identifies this
        // type.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.SmbSourceDto", smbSourceDtoSerializer, 12);
        // The boolean marks an element optional: id, displayName, host and share (indices 0, 1, 2,
        // 5) are required, and the other eight may be absent.
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("displayName", false);
        pluginDescriptor.addElement("host", false);
        pluginDescriptor.addElement("port", true);
        pluginDescriptor.addElement("easyTierHost", true);
        pluginDescriptor.addElement("share", false);
        pluginDescriptor.addElement("pathPrefix", true);
        pluginDescriptor.addElement("username", true);
        pluginDescriptor.addElement("domain", true);
        pluginDescriptor.addElement("addedAt", true);
        pluginDescriptor.addElement("lastOkAt", true);
        pluginDescriptor.addElement("lastError", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        return new KSerializer[]{LongSerializer.INSTANCE, stringSerializer, stringSerializer, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), LongSerializer.INSTANCE, LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // True when the format promises every element in index order, which lets the decoder skip
        // index lookups.
        boolean decodeSequentially = compositeDecoder.decodeSequentially();
        long id;
        String displayName;
        String host;
        int port;
        String easyTierHost;
        String share;
        String pathPrefix;
        String username;
        String domain;
        long addedAt;
        long lastOkAt;
        String lastError;
        int i;
        // The sequential branch reads each of the twelve elements exactly once, so the mask
        // becomes all twelve bits set (4095 = 2^12 - 1); nullable reads get null as the previous
        // value.
        if (decodeSequentially) {
            id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
            displayName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
            host = compositeDecoder.decodeStringElement(serialDescriptor, 2);
            port = compositeDecoder.decodeIntElement(serialDescriptor, 3);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            easyTierHost = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, null);
            share = compositeDecoder.decodeStringElement(serialDescriptor, 5);
            pathPrefix = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, null);
            username = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, null);
            domain = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, null);
            addedAt = compositeDecoder.decodeLongElement(serialDescriptor, 9);
            lastOkAt = compositeDecoder.decodeLongElement(serialDescriptor, 10);
            lastError = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, stringSerializer, null);
            // All twelve elements present
            i = 4095;
        } else {
            // These are placeholders for elements the input leaves out; the mask passed along
            // records which ones were really read.
            id = 0;
            displayName = null;
            host = null;
            port = 0;
            easyTierHost = null;
            share = null;
            pathPrefix = null;
            username = null;
            domain = null;
            addedAt = 0;
            lastOkAt = 0;
            lastError = null;
            // Bit n of i is set when element n is decoded. Example: input with only id,
            // displayName, host and share yields 1 | 2 | 4 | 32 = 39.
            i = 0;
            boolean decoding = true;
            while (decoding) {
                // Formats may return elements in any order; -1 is the library's done marker and
                // ends the loop.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        decoding = false;
                        continue;
                    case 0:
                        id = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                        i |= 1;
                        continue;
                    case 1:
                        displayName = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        i |= 2;
                        continue;
                    case 2:
                        host = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        i |= 4;
                        continue;
                    case 3:
                        port = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                        i |= 8;
                        continue;
                    case 4:
                        // The value read so far is passed as previousValue; if the key repeats,
                        // the later read replaces it.
                        easyTierHost = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, easyTierHost);
                        i |= 16;
                        continue;
                    case 5:
                        share = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                        i |= 32;
                        continue;
                    case 6:
                        pathPrefix = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, pathPrefix);
                        i |= 64;
                        continue;
                    case 7:
                        username = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, username);
                        i |= 128;
                        continue;
                    case 8:
                        domain = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, domain);
                        i |= 256;
                        continue;
                    case 9:
                        addedAt = compositeDecoder.decodeLongElement(serialDescriptor, 9);
                        i |= 512;
                        continue;
                    case 10:
                        lastOkAt = compositeDecoder.decodeLongElement(serialDescriptor, 10);
                        i |= 1024;
                        continue;
                    case 11:
                        lastError = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, lastError);
                        i |= 2048;
                        continue;
                    default:
                        // Any index outside 0-11 goes to throwUnknownFieldIndex; the null return
                        // is never reached if that call throws.
                        TransferCurve.throwUnknownFieldIndex(index);
                        return null;
                }
            }
        }
        // Formats may check for closing delimiters or trailing content here, so this must follow
        // the last element read.
        compositeDecoder.endStructure(serialDescriptor);
        // The mask and the raw values go to the masked SmbSourceDto constructor in descriptor
        // order.
        return new SmbSourceDto(i, id, displayName, host, port, easyTierHost, share, pathPrefix, username, domain, addedAt, lastOkAt, lastError);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SmbSourceDto smbSourceDto = (SmbSourceDto) obj;
        // getClass() throws NullPointerException for a null object before anything is written.
        smbSourceDto.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Fields are read into locals first; the output order follows the encode calls, not these
        // reads.
        long id = smbSourceDto.id;
        String lastError = smbSourceDto.lastError;
        long lastOkAt = smbSourceDto.lastOkAt;
        long addedAt = smbSourceDto.addedAt;
        String domain = smbSourceDto.domain;
        String username = smbSourceDto.username;
        String pathPrefix = smbSourceDto.pathPrefix;
        String easyTierHost = smbSourceDto.easyTierHost;
        int port = smbSourceDto.port;
        // Elements are written in index order, and the required ones (0, 1, 2, 5) are written
        // unconditionally.
        compositeEncoder.encodeLongElement(serialDescriptor, 0, id);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, smbSourceDto.displayName);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, smbSourceDto.host);
        // An optional element is written when the format wants defaults or its value differs from
        // the default. Example: with default settings, port 445 is left out while port 139 is
        // written. The defaults compared here must match what SmbSourceDto applies to absent
        // elements, or an omitted value would decode differently.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || port != 445) {
            compositeEncoder.encodeIntElement(serialDescriptor, 3, port);
        }
        // For nullable strings the default is null, so any non-null value is written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || easyTierHost != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, easyTierHost);
        }
        // share is required, so it sits among the optional elements with no condition.
        compositeEncoder.encodeStringElement(serialDescriptor, 5, smbSourceDto.share);
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || pathPrefix != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, pathPrefix);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || username != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, username);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || domain != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, domain);
        }
        // addedAt and lastOkAt both treat 0 as their default value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || addedAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 9, addedAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || lastOkAt != 0) {
            compositeEncoder.encodeLongElement(serialDescriptor, 10, lastOkAt);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || lastError != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 11, StringSerializer.INSTANCE, lastError);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }
}
