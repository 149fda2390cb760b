/*
 * Converts OpdsConnection to and from a nine-element kotlinx.serialization structure described by
 * one static descriptor. Serialization writes the four leading fields in order, then each later
 * field only when the encoder asks for defaults or the value differs from its default.
 * Deserialization takes elements in whatever order the decoder reports them and gathers their
 * values plus a bitmask of the indices it saw, then passes both to OpdsConnection's constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for OpdsConnection: elements 0 to 3 (id, name, baseUrl, authType) are required, 4 to
 * 8 optional; the presence bits go to OpdsConnection's deserialization constructor.
 */
public final class OpdsConnectionSerializer implements GeneratedSerializer<OpdsConnection> {
    public static final OpdsConnectionSerializer INSTANCE = new OpdsConnectionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The descriptor is registered with INSTANCE, which is already set here because static
        // fields and blocks run in declaration order.
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("unnamed.OpdsConnection", INSTANCE, 9);
        d.addElement("id", false);
        d.addElement("name", false);
        d.addElement("baseUrl", false);
        d.addElement("authType", false);
        d.addElement("apiKey", true);
        d.addElement("username", true);
        d.addElement("password", true);
        d.addElement("apiKeyHeaderName", true);
        d.addElement("allowSelfSignedCert", true);
        descriptor = d;
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer s = StringSerializer.INSTANCE;
        // The order must match the descriptor: index 3 uses OpdsConnection.CHILD_SERIALIZERS[3],
        // index 8 the boolean serializer, and all others strings.
        return new KSerializer[]{s, s, s, (KSerializer) OpdsConnection.CHILD_SERIALIZERS[3].getValue(), s, s, s, s, BooleanSerializer.INSTANCE};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public final OpdsConnection deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        KSerializer authSerializer = (KSerializer) OpdsConnection.CHILD_SERIALIZERS[3].getValue();
        CompositeDecoder c = decoder.beginStructure(desc);
        // Sized 8 so a string element's index addresses it directly; slot 3 is never written,
        // since authType has its own variable.
        String[] strings = new String[8];
        AuthType authType = null;
        boolean allowSelfSigned = false;
        // Bit n marks element n as read; for example, reading only the first four elements gives
        // 0b1111 = 15.
        int seen = 0;
        boolean decoding = true;
        while (decoding) {
            int index = c.decodeElementIndex(desc);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    decoding = false;
                    break;
                case 3:
                    authType = c.decodeSerializableElement(desc, 3, authSerializer, authType);
                    seen |= 8;
                    break;
                case 8:
                    allowSelfSigned = c.decodeBooleanElement(desc, 8);
                    seen |= 256;
                    break;
                default:
                    if (index < 0 || index > 8) {
                        throw new UnknownFieldException(index);
                    }
                    strings[index] = c.decodeStringElement(desc, index);
                    // Matches the explicit cases, where 8 is 1 << 3 and 256 is 1 << 8.
                    seen |= 1 << index;
                    break;
            }
        }
        c.endStructure(desc);
        // Absent elements arrive as null, or false for the flag, and seen tells the constructor
        // which ones were present.
        return new OpdsConnection(seen, strings[0], strings[1], strings[2], authType, strings[4], strings[5], strings[6], strings[7], allowSelfSigned);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, OpdsConnection value) {
        SerialDescriptor desc = descriptor;
        CompositeEncoder c = encoder.beginStructure(desc);
        c.encodeStringElement(desc, 0, value.id);
        c.encodeStringElement(desc, 1, value.name);
        c.encodeStringElement(desc, 2, value.baseUrl);
        c.encodeSerializableElement(desc, 3, (KSerializer) OpdsConnection.CHILD_SERIALIZERS[3].getValue(), value.authType);
        // Optional elements are written only when they differ from their defaults.
        String[] optional = {value.apiKey, value.username, value.password, value.apiKeyHeaderName};
        // Lines up by position with optional: empty strings for the key, user name and password,
        // and "X-API-Key" for the header name.
        String[] defaults = {"", "", "", "X-API-Key"};
        for (int i = 0; i < 4; i++) {
            // For example, a header name of "X-API-Key" is left out unless the encoder asks for
            // defaults, while "Authorization" is written.
            if (c.shouldEncodeElementDefault(desc, 4 + i) || !Intrinsics.areEqual(optional[i], defaults[i])) {
                c.encodeStringElement(desc, 4 + i, optional[i]);
            }
        }
        // The flag's default is false, so only true is written unless defaults are requested.
        if (c.shouldEncodeElementDefault(desc, 8) || value.allowSelfSignedCert) {
            c.encodeBooleanElement(desc, 8, value.allowSelfSignedCert);
        }
        c.endStructure(desc);
    }
}
