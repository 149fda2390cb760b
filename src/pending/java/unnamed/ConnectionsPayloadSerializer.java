/*
 * Converts a ConnectionsPayload, which holds source lists, password maps, two nullable strings,
 * library roots and imported folders, to and from a structured encoded form. The static descriptor
 * names the eight elements by index, and childSerializers, deserialize and serialize all address
 * fields by those same indices. Each of these methods takes per-field serializers from
 * ConnectionsPayload.fieldSerializers, except at indices 4 and 5, which use a nullable string
 * codec. Decoding either reads all eight elements in order or loops over the indices the decoder
 * reports, recording each one as a bit in a mask that is passed to the constructor. Encoding
 * writes elements in index order, leaving out any that equal their empty value unless the format
 * asks for defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Serializer for ConnectionsPayload with eight elements, all optional, in a fixed index order
 * shared by descriptor, decode and encode.
 */
public final class ConnectionsPayloadSerializer implements DtoSerializer {
    /**
     * Shared singleton. Static initializers run in textual order, so INSTANCE is already assigned
     * when the static block below passes it to ArgBuilder.
     */
    public static final ConnectionsPayloadSerializer INSTANCE = new ConnectionsPayloadSerializer();
    /**
     * Built once in the static block and returned by getDescriptor; every beginStructure, element
     * read and element write uses it, so element indices agree across all methods.
     */
    private static final ElementDescriptor descriptor;

    static {
        // The element count 8 must match the number of addElement calls and the 8-slot arrays
        // below.
        ArgBuilder argBuilder = new ArgBuilder("com.dorvatix.backup.format.ConnectionsPayload", INSTANCE, 8);
        // The order of these calls fixes indices 0 to 7 used everywhere else, so inserting or
        // reordering a call shifts every later index. The true argument on each call agrees with
        // all eight elements being optional.
        argBuilder.addElement("smbSources", true);
        argBuilder.addElement("smbPasswords", true);
        argBuilder.addElement("webdavSources", true);
        argBuilder.addElement("webdavPasswords", true);
        argBuilder.addElement("komgaConnectionRaw", true);
        argBuilder.addElement("komgaActiveConnectionId", true);
        argBuilder.addElement("libraryRoots", true);
        argBuilder.addElement("importedFolders", true);
        // The builder itself serves as the descriptor, and it is stored only after all eight names
        // are added.
        descriptor = argBuilder;
    }

    @Override
    public final SerializerArray[] childSerializers() {
        // The serializers for the list and map fields are held by ConnectionsPayload and read
        // through getValue at each use, so this method, deserialize and serialize draw on the same
        // table.
        ValueState[] fieldSerializers = ConnectionsPayload.fieldSerializers;
        Object[] serializers = new SerializerArray[8];
        // Slot i must hold the serializer for element i; for example, slot 1 takes
        // fieldSerializers[1], the same serializer deserialize and serialize use for the map at
        // index 1.
        serializers[0] = fieldSerializers[0].getValue();
        serializers[1] = fieldSerializers[1].getValue();
        serializers[2] = fieldSerializers[2].getValue();
        serializers[3] = fieldSerializers[3].getValue();
        StringCodec stringCodec = StringCodec.INSTANCE;
        // Komga fields are nullable strings, so they use a nullable string codec rather than a
        // field serializer.
        serializers[4] = CommonHelpers.nullable(stringCodec);
        serializers[5] = CommonHelpers.nullable(stringCodec);
        serializers[6] = fieldSerializers[6].getValue();
        serializers[7] = fieldSerializers[7].getValue();
        // The array was created as SerializerArray[], so this cast succeeds even though the local
        // is typed Object[].
        return (SerializerArray[]) serializers;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ElementDescriptor descriptor = ConnectionsPayloadSerializer.descriptor;
        // Every read below goes through this structure decoder, and endStructure is called on it
        // once reading ends.
        StructureDecoder structure = decoder.beginStructure(descriptor);
        ValueState[] fieldSerializers = ConnectionsPayload.fieldSerializers;
        List importedFolders;
        List smbSources;
        String komgaActiveConnectionId;
        String komgaConnectionRaw;
        // Bit i is set when element i was read; for example, reading only indices 0 and 6 gives 1
        // | 0x40 = 65.
        int seenMask;
        List libraryRoots;
        Map webdavPasswords;
        List webdavSources;
        Map smbPasswords;
        // In sequential mode every element is present in order, so all eight bits of the mask are
        // set (255 = 0xFF).
        if (structure.decodeSequentially()) {
            // No earlier value exists in this branch, so null is passed as the old value for every
            // element.
            smbSources = (List) structure.decodeSerializableElement(descriptor, 0, (ReadStrategy) fieldSerializers[0].getValue(), null);
            smbPasswords = (Map) structure.decodeSerializableElement(descriptor, 1, (ReadStrategy) fieldSerializers[1].getValue(), null);
            webdavSources = (List) structure.decodeSerializableElement(descriptor, 2, (ReadStrategy) fieldSerializers[2].getValue(), null);
            webdavPasswords = (Map) structure.decodeSerializableElement(descriptor, 3, (ReadStrategy) fieldSerializers[3].getValue(), null);
            StringCodec stringCodec = StringCodec.INSTANCE;
            komgaConnectionRaw = (String) structure.decodeNullableSerializableElement(descriptor, 4, stringCodec, null);
            komgaActiveConnectionId = (String) structure.decodeNullableSerializableElement(descriptor, 5, stringCodec, null);
            libraryRoots = (List) structure.decodeSerializableElement(descriptor, 6, (ReadStrategy) fieldSerializers[6].getValue(), null);
            importedFolders = (List) structure.decodeSerializableElement(descriptor, 7, (ReadStrategy) fieldSerializers[7].getValue(), null);
            seenMask = 255;
        } else {
            boolean reading = true;
            // Every field starts as null and the mask as 0, so a field the decoder never reports
            // reaches the constructor as null with its bit clear.
            importedFolders = null;
            webdavPasswords = null;
            smbSources = null;
            komgaActiveConnectionId = null;
            komgaConnectionRaw = null;
            webdavSources = null;
            smbPasswords = null;
            seenMask = 0;
            libraryRoots = null;
            // Elements may arrive in any order or be absent; each read sets its bit in seenMask so
            // the constructor can fill defaults for the missing ones.
            while (reading) {
                // The decoder returns the index of the next element present, or -1 when the
                // structure has no more elements.
                int index = structure.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        // continue re-tests reading, which is now false, so the loop ends without
                        // calling decodeElementIndex again.
                        continue;
                    case 0:
                        // The previous value is passed in so a repeated element can be merged or
                        // replaced by the decoder.
                        smbSources = (List) structure.decodeSerializableElement(descriptor, 0, (ReadStrategy) fieldSerializers[0].getValue(), smbSources);
                        seenMask |= 1;
                        continue;
                    case 1:
                        smbPasswords = (Map) structure.decodeSerializableElement(descriptor, 1, (ReadStrategy) fieldSerializers[1].getValue(), smbPasswords);
                        seenMask |= 2;
                        continue;
                    case 2:
                        webdavSources = (List) structure.decodeSerializableElement(descriptor, 2, (ReadStrategy) fieldSerializers[2].getValue(), webdavSources);
                        seenMask |= 4;
                        continue;
                    case 3:
                        webdavPasswords = (Map) structure.decodeSerializableElement(descriptor, 3, (ReadStrategy) fieldSerializers[3].getValue(), webdavPasswords);
                        seenMask |= 8;
                        continue;
                    case 4:
                        komgaConnectionRaw = (String) structure.decodeNullableSerializableElement(descriptor, 4, StringCodec.INSTANCE, komgaConnectionRaw);
                        // 0x10, 0x20, 0x40 and 0x80 continue the powers of two for indices 4 to 7,
                        // so each bit equals 1 << index.
                        seenMask |= 0x10;
                        continue;
                    case 5:
                        komgaActiveConnectionId = (String) structure.decodeNullableSerializableElement(descriptor, 5, StringCodec.INSTANCE, komgaActiveConnectionId);
                        seenMask |= 0x20;
                        continue;
                    case 6:
                        libraryRoots = (List) structure.decodeSerializableElement(descriptor, 6, (ReadStrategy) fieldSerializers[6].getValue(), libraryRoots);
                        seenMask |= 0x40;
                        continue;
                    case 7:
                        importedFolders = (List) structure.decodeSerializableElement(descriptor, 7, (ReadStrategy) fieldSerializers[7].getValue(), importedFolders);
                        seenMask |= 0x80;
                        continue;
                    default:
                        // An index outside 0 to 7 is an unknown field and is reported as an error.
                        SerialErrors.unknownField(index);
                        return null;
                }
            }
        }
        // Runs after either branch has finished reading, closing the structure opened by
        // beginStructure before the object is built.
        structure.endStructure(descriptor);
        // seenMask goes first so the constructor can tell which fields were decoded and which take
        // defaults.
        return new ConnectionsPayload(seenMask, smbSources, smbPasswords, webdavSources, webdavPasswords, komgaConnectionRaw,
                komgaActiveConnectionId, libraryRoots, importedFolders);
    }

    @Override
    public final ElementDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // obj must be a ConnectionsPayload for this cast to succeed; all eight fields are copied
        // into locals before encoding starts.
        ConnectionsPayload payload = (ConnectionsPayload) obj;
        List importedFolders = payload.importedFolders;
        List libraryRoots = payload.libraryRoots;
        String komgaActiveConnectionId = payload.komgaActiveConnectionId;
        String komgaConnectionRaw = payload.komgaConnectionRaw;
        Map webdavPasswords = payload.webdavPasswords;
        List webdavSources = payload.webdavSources;
        Map smbPasswords = payload.smbPasswords;
        List smbSources = payload.smbSources;
        ElementDescriptor descriptor = ConnectionsPayloadSerializer.descriptor;
        StructureEncoder structure = encoder.beginStructure(descriptor);
        ValueState[] fieldSerializers = ConnectionsPayload.fieldSerializers;
        // The format is asked separately for each index, so it can request defaults for some
        // elements only; the answer for index 0 is held in encodeDefault.
        boolean encodeDefault = structure.shouldEncodeElementDefault(descriptor, 0);
        // Intrinsics.areEqual handles null without failing, so a null list does not match this
        // empty value and is written.
        EmptyListValue emptyList = EmptyListValue.INSTANCE;
        // Empty lists and maps and null strings are skipped unless the format asks to encode
        // defaults; this keeps the output small and round-trips through the defaults on decode.
        if (encodeDefault || !Intrinsics.areEqual(smbSources, emptyList)) {
            structure.encodeSerializableElement(descriptor, 0, (WriteStrategy) fieldSerializers[0].getValue(), smbSources);
        }
        boolean encodeDefault1 = structure.shouldEncodeElementDefault(descriptor, 1);
        EmptyMapValue emptyMap = EmptyMapValue.INSTANCE;
        // Example: when defaults are not requested, an empty password map at index 1 is left out,
        // while a map with one entry is encoded.
        if (encodeDefault1 || !Intrinsics.areEqual(smbPasswords, emptyMap)) {
            structure.encodeSerializableElement(descriptor, 1, (WriteStrategy) fieldSerializers[1].getValue(), smbPasswords);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(webdavSources, emptyList)) {
            structure.encodeSerializableElement(descriptor, 2, (WriteStrategy) fieldSerializers[2].getValue(), webdavSources);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(webdavPasswords, emptyMap)) {
            structure.encodeSerializableElement(descriptor, 3, (WriteStrategy) fieldSerializers[3].getValue(), webdavPasswords);
        }
        // For the two nullable strings the default is null, so a non-null value is always written
        // and a null one is written only when defaults are requested.
        if (structure.shouldEncodeElementDefault(descriptor, 4) || komgaConnectionRaw != null) {
            structure.encodeNullableSerializableElement(descriptor, 4, StringCodec.INSTANCE, komgaConnectionRaw);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 5) || komgaActiveConnectionId != null) {
            structure.encodeNullableSerializableElement(descriptor, 5, StringCodec.INSTANCE, komgaActiveConnectionId);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(libraryRoots, emptyList)) {
            structure.encodeSerializableElement(descriptor, 6, (WriteStrategy) fieldSerializers[6].getValue(), libraryRoots);
        }
        if (structure.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(importedFolders, emptyList)) {
            structure.encodeSerializableElement(descriptor, 7, (WriteStrategy) fieldSerializers[7].getValue(), importedFolders);
        }
        // Closes the structure after index 7; elements were written in ascending index order,
        // matching the descriptor.
        structure.endStructure(descriptor);
    }
}
