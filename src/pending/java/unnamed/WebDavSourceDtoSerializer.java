/*
 * Writes and reads WebDavSourceDto values as ten indexed elements for a structured encoder and
 * decoder. The static block builds one shared descriptor that lists the element names in index
 * order. childSerializers, serialize and deserialize all address elements by these same indices 0
 * to 9, so the descriptor, the serializer array and both methods must stay aligned. Encoding
 * always writes the three leading fields and writes the other seven only when needed. Decoding
 * records which indices it saw in a bit mask that it hands to the DTO constructor.
 */
package unnamed;

public final class WebDavSourceDtoSerializer implements DtoSerializer {
    public static final WebDavSourceDtoSerializer INSTANCE;
    /**
     * Built once in the static initializer and returned by getDescriptor; every structure begin or
     * end call and every element read or write passes this same instance.
     */
    private static final x25 descriptor;

    static {
        WebDavSourceDtoSerializer webDavSourceDtoSerializer = new WebDavSourceDtoSerializer();
        INSTANCE = webDavSourceDtoSerializer;
        // The 10 gives the element count, and each addElement call takes the next index, so id is
        // 0 and noCoverFetch is 9. The second argument marks id, displayName and baseUrl as
        // required and the other seven as optional.
        ArgBuilder pluginGeneratedSerialDescriptor = new ArgBuilder("com.dorvatix.backup.format.WebDavSourceDto", webDavSourceDtoSerializer, 10);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("displayName", false);
        pluginGeneratedSerialDescriptor.addElement("baseUrl", false);
        pluginGeneratedSerialDescriptor.addElement("easyTierHost", true);
        pluginGeneratedSerialDescriptor.addElement("pathPrefix", true);
        pluginGeneratedSerialDescriptor.addElement("username", true);
        pluginGeneratedSerialDescriptor.addElement("addedAt", true);
        pluginGeneratedSerialDescriptor.addElement("lastOkAt", true);
        pluginGeneratedSerialDescriptor.addElement("lastError", true);
        pluginGeneratedSerialDescriptor.addElement("noCoverFetch", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final me2[] childSerializers() {
        mp5 stringSerializer = mp5.a;
        me2 easyTierHostSerializer = sr6.N(stringSerializer);
        me2 pathPrefixSerializer = sr6.N(stringSerializer);
        me2 usernameSerializer = sr6.N(stringSerializer);
        me2 lastErrorSerializer = sr6.N(stringSerializer);
        me2[] serializers = new me2[10];
        w33 longSerializer = w33.a;
        serializers[0] = longSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        serializers[3] = easyTierHostSerializer;
        serializers[4] = pathPrefixSerializer;
        serializers[5] = usernameSerializer;
        serializers[6] = longSerializer;
        serializers[7] = longSerializer;
        serializers[8] = lastErrorSerializer;
        serializers[9] = rv.a;
        return serializers;
    }

    @Override
    public final x25 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(v91 encoder, Object obj) {
        // A value of another type fails here with ClassCastException. A null passes the cast and
        // is rejected by getClass on the next line, before anything is written.
        WebDavSourceDto value = (WebDavSourceDto) obj;
        value.getClass();
        x25 descriptor2 = descriptor;
        hf0 fe = encoder.beginStructure(descriptor2);
        // Indices 0 to 2 are required, so they are written unconditionally.
        fe.encodeLongElement(descriptor2, 0, value.id);
        fe.encodeStringElement(descriptor2, 1, value.displayName);
        fe.encodeStringElement(descriptor2, 2, value.baseUrl);
        // Each optional element is written when the encoder asks for defaults or when the value
        // differs from its default: null for the strings, 0 for the two longs and false for
        // noCoverFetch. For example, a source with no username and an encoder that skips defaults
        // writes nothing for index 5.
        if (fe.shouldEncodeElementDefault(descriptor2, 3) || value.easyTierHost != null) {
            fe.encodeNullableSerializableElement(descriptor2, 3, mp5.a, value.easyTierHost);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 4) || value.pathPrefix != null) {
            fe.encodeNullableSerializableElement(descriptor2, 4, mp5.a, value.pathPrefix);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 5) || value.username != null) {
            fe.encodeNullableSerializableElement(descriptor2, 5, mp5.a, value.username);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 6) || value.addedAt != 0) {
            fe.encodeLongElement(descriptor2, 6, value.addedAt);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 7) || value.lastOkAt != 0) {
            fe.encodeLongElement(descriptor2, 7, value.lastOkAt);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 8) || value.lastError != null) {
            fe.encodeNullableSerializableElement(descriptor2, 8, mp5.a, value.lastError);
        }
        if (fe.shouldEncodeElementDefault(descriptor2, 9) || value.noCoverFetch) {
            fe.encodeBooleanElement(descriptor2, 9, value.noCoverFetch);
        }
        fe.endStructure(descriptor2);
    }

    @Override
    public final Object deserialize(vu0 decoder) {
        x25 descriptor2 = descriptor;
        gf0 fe = decoder.beginStructure(descriptor2);
        String username = null;
        String displayName;
        boolean noCoverFetch;
        long lastOkAt;
        String easyTierHost;
        String lastError;
        String pathPrefix;
        String baseUrl;
        int mask;
        long id;
        long addedAt;
        // When the decoder reports sequential decoding, each element is read once in index order
        // with no index lookups, and the nullable reads get null as their previous value.
        if (fe.decodeSequentially()) {
            id = fe.decodeLongElement(descriptor2, 0);
            displayName = fe.decodeStringElement(descriptor2, 1);
            baseUrl = fe.decodeStringElement(descriptor2, 2);
            mp5 stringSerializer = mp5.a;
            easyTierHost = (String) fe.decodeNullableSerializableElement(descriptor2, 3, stringSerializer, null);
            pathPrefix = (String) fe.decodeNullableSerializableElement(descriptor2, 4, stringSerializer, null);
            username = (String) fe.decodeNullableSerializableElement(descriptor2, 5, stringSerializer, null);
            addedAt = fe.decodeLongElement(descriptor2, 6);
            lastOkAt = fe.decodeLongElement(descriptor2, 7);
            lastError = (String) fe.decodeNullableSerializableElement(descriptor2, 8, stringSerializer, null);
            noCoverFetch = fe.decodeBooleanElement(descriptor2, 9);
            // 1023 is 2^10 - 1, so all ten presence bits are set.
            mask = 1023;
        } else {
            // Otherwise elements may arrive in any order or be missing. The locals start at null,
            // 0 or false, and the loop asks for the next index until it gets -1.
            boolean reading = true;
            mask = 0;
            displayName = null;
            pathPrefix = null;
            lastError = null;
            baseUrl = null;
            id = 0L;
            addedAt = 0L;
            noCoverFetch = false;
            easyTierHost = null;
            lastOkAt = 0L;
            while (reading) {
                int decodeElementIndex = fe.decodeElementIndex(descriptor2);
                switch (decodeElementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = fe.decodeLongElement(descriptor2, 0);
                        // Each index i sets bit 1 << i, so reading only id, displayName and
                        // baseUrl yields 1 | 2 | 4 = 7. A repeated index overwrites the value and
                        // leaves its bit set.
                        mask |= 1;
                        break;
                    case 1:
                        displayName = fe.decodeStringElement(descriptor2, 1);
                        mask |= 2;
                        break;
                    case 2:
                        baseUrl = fe.decodeStringElement(descriptor2, 2);
                        mask |= 4;
                        break;
                    case 3:
                        // The value decoded so far is passed as the previous value, so a repeated
                        // index sees what was read before.
                        easyTierHost = (String) fe.decodeNullableSerializableElement(descriptor2, 3, mp5.a, easyTierHost);
                        mask |= 8;
                        break;
                    case 4:
                        pathPrefix = (String) fe.decodeNullableSerializableElement(descriptor2, 4, mp5.a, pathPrefix);
                        mask |= 16;
                        break;
                    case 5:
                        username = (String) fe.decodeNullableSerializableElement(descriptor2, 5, mp5.a, username);
                        mask |= 32;
                        break;
                    case 6:
                        addedAt = fe.decodeLongElement(descriptor2, 6);
                        mask |= 64;
                        break;
                    case 7:
                        lastOkAt = fe.decodeLongElement(descriptor2, 7);
                        mask |= 128;
                        break;
                    case 8:
                        lastError = (String) fe.decodeNullableSerializableElement(descriptor2, 8, mp5.a, lastError);
                        mask |= 256;
                        break;
                    case 9:
                        noCoverFetch = fe.decodeBooleanElement(descriptor2, 9);
                        mask |= 512;
                        break;
                    default:
                        // Any index outside 0 to 9 goes to TransferCurve.throwUnknownElement; the
                        // null return follows only if that call comes back.
                        TransferCurve.throwUnknownElement(decodeElementIndex);
                        return null;
                }
            }
        }
        // endStructure runs on both decoding paths before the DTO is built.
        fe.endStructure(descriptor2);
        // The mask goes to the constructor alongside the values, so fields absent from the input
        // stay distinguishable from fields decoded as null, 0 or false.
        return new WebDavSourceDto(mask, id, displayName, baseUrl, easyTierHost, pathPrefix, username, addedAt, lastOkAt, lastError, noCoverFetch);
    }
}
