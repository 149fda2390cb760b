/*
 * Converts KomgaConnection to and from kotlinx.serialization structures through the
 * GeneratedSerializer contract. A static block builds one shared instance and one eight-element
 * descriptor. The descriptor's element order fixes the indices that childSerializers, deserialize
 * and serialize all use, and authType's serializer comes from KomgaConnection.childSerializers[3].
 * deserialize accepts elements in any order and passes the values, along with a bit mask of the
 * indices it saw, to KomgaConnection's constructor.
 */
package unnamed;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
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

/**
 * Reads and writes a {@link KomgaConnection}: id, name, baseUrl and authType are required; the
 * credentials and allowSelfSignedCert are optional and left out while they hold their defaults.
 */
public final class KomgaConnectionSerializer implements GeneratedSerializer {
    public static final KomgaConnectionSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KomgaConnectionSerializer serializer = new KomgaConnectionSerializer();
        // INSTANCE is set before the descriptor is built, and the descriptor is given this same
        // instance.
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dorvatix.komgabridge.data.KomgaConnection", serializer, 8);
        // The second argument marks an element optional: id through authType are required, and
        // apiKey through allowSelfSignedCert are optional.
        generated.addElement("id", false);
        generated.addElement("name", false);
        generated.addElement("baseUrl", false);
        generated.addElement("authType", false);
        generated.addElement("apiKey", true);
        generated.addElement("username", true);
        generated.addElement("password", true);
        generated.addElement("allowSelfSignedCert", true);
        descriptor = generated;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The array order matches descriptor indices 0 to 7: four strings, the authType
        // serializer, three strings, then a boolean.
        StringSerializer string = StringSerializer.INSTANCE;
        return new KSerializer[]{string, string, string, (KSerializer) KomgaConnection.childSerializers[3].getValue(),
                string, string, string, BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        Lazy[] children = KomgaConnection.childSerializers;
        CompositeDecoder input = decoder.beginStructure(desc);
        // Each decoded index sets its bit. For example, id, name, baseUrl, authType and password
        // give 1+2+4+8+64 = 79.
        int seen = 0;
        // The array is indexed by element index, so slot 3 stays unused, and an absent apiKey,
        // username or password stays null.
        String[] strings = new String[7];
        KomgaAuthType authType = null;
        boolean allowSelfSigned = false;
        while (true) {
            // DECODE_DONE ends the loop; any other negative index, or 8 and above, reaches the
            // throw before a bit is set.
            int index = input.decodeElementIndex(desc);
            if (index == CompositeDecoder.DECODE_DONE) {
                break;
            } else if (index == 3) {
                authType = input.decodeSerializableElement(desc, 3, (DeserializationStrategy) children[3].getValue(), authType);
            } else if (index == 7) {
                allowSelfSigned = input.decodeBooleanElement(desc, 7);
            } else if (index >= 0 && index < 7) {
                strings[index] = input.decodeStringElement(desc, index);
            } else {
                throw new UnknownFieldException(index);
            }
            seen |= 1 << index;
        }
        input.endStructure(desc);
        // An absent authType is passed as null and an absent allowSelfSignedCert as false,
        // alongside the mask.
        return new KomgaConnection(seen, strings[0], strings[1], strings[2], authType, strings[4], strings[5], strings[6], allowSelfSigned);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KomgaConnection value = (KomgaConnection) obj;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // The four required elements are always written, in descriptor order.
        output.encodeStringElement(desc, 0, value.id);
        output.encodeStringElement(desc, 1, value.name);
        output.encodeStringElement(desc, 2, value.baseUrl);
        output.encodeSerializableElement(desc, 3, (SerializationStrategy) KomgaConnection.childSerializers[3].getValue(), value.authType);
        String[] optional = {value.apiKey, value.username, value.password};
        for (int i = 0; i < 3; i++) {
            // An optional string is written when the format asks for defaults or when it is
            // non-empty. For example, an API_KEY connection with apiKey "abc" and empty username
            // and password writes only index 4.
            if (output.shouldEncodeElementDefault(desc, 4 + i) || !optional[i].isEmpty()) {
                output.encodeStringElement(desc, 4 + i, optional[i]);
            }
        }
        // The flag is written only when true, unless the format encodes defaults.
        if (output.shouldEncodeElementDefault(desc, 7) || value.allowSelfSignedCert) {
            output.encodeBooleanElement(desc, 7, value.allowSelfSignedCert);
        }
        output.endStructure(desc);
    }
}
