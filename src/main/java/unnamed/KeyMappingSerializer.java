/*
 * Serializes and deserializes KeyMapping values as a three-element structure: an int keyCode, a
 * string action and an optional string label. The single shared INSTANCE owns a descriptor built
 * once in the static block, which names the elements by index 0 to 2. Both serialize and
 * deserialize address elements through that descriptor, and childSerializers lists the per-index
 * serializers in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class KeyMappingSerializer implements GeneratedSerializer {
    public static final KeyMappingSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        KeyMappingSerializer keyMappingSerializer = new KeyMappingSerializer();
        INSTANCE = keyMappingSerializer;
        // The boolean on each addElement marks whether that element is optional, so only label may
        // be missing from the input.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.dorvatix.keys.KeyMapping", keyMappingSerializer, 3);
        pluginGeneratedSerialDescriptor.addElement("keyCode", false);
        pluginGeneratedSerialDescriptor.addElement("action", false);
        pluginGeneratedSerialDescriptor.addElement("label", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order must match the descriptor indexes: an int for keyCode, then strings for action
        // and label.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String str;
        int intElement;
        String str2;
        int mask;
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder compositeDecoder$iv = decoder.beginStructure(serialDesc);
        // For formats that do not decode sequentially, elements are read by index until
        // decodeElementIndex returns -1. Formats that decode sequentially read all three elements
        // in order.
        if (!compositeDecoder$iv.decodeSequentially()) {
            str2 = null;
            str = null;
            boolean loop = true;
            intElement = 0;
            // Each decoded element sets one bit: 1 for keyCode, 2 for action and 4 for label.
            // Input with only keyCode and action yields 3. The mask is passed to KeyMapping
            // together with the values.
            mask = 0;
            while (loop) {
                int index = compositeDecoder$iv.decodeElementIndex(serialDesc);
                if (index == -1) {
                    loop = false;
                } else if (index == 0) {
                    intElement = compositeDecoder$iv.decodeIntElement(serialDesc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    str = compositeDecoder$iv.decodeStringElement(serialDesc, 1);
                    mask |= 2;
                } else if (index == 2) {
                    str2 = compositeDecoder$iv.decodeStringElement(serialDesc, 2);
                    mask |= 4;
                } else {
                    // Any index beyond 2 is an element the descriptor does not know, so decoding
                    // fails instead of ignoring it.
                    throw new UnknownFieldException(index);
                }
            }
        } else {
            intElement = compositeDecoder$iv.decodeIntElement(serialDesc, 0);
            str = compositeDecoder$iv.decodeStringElement(serialDesc, 1);
            str2 = compositeDecoder$iv.decodeStringElement(serialDesc, 2);
            // Sequential decoding reads every element, so all three bits are set.
            mask = 7;
        }
        compositeDecoder$iv.endStructure(serialDesc);
        return new KeyMapping(mask, intElement, str, str2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        KeyMapping value = (KeyMapping) obj;
        // Throws NullPointerException when value is null, before any output starts.
        value.getClass();
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder compositeEncoder$iv = encoder.beginStructure(serialDesc);
        int i = value.keyCode;
        String str = value.label;
        compositeEncoder$iv.encodeIntElement(serialDesc, 0, i);
        compositeEncoder$iv.encodeStringElement(serialDesc, 1, value.action);
        // The label is written only when it is not the empty string or when the encoder asks for
        // defaults to be encoded. Otherwise it is left out, and decoding that output leaves bit 4
        // unset.
        if (compositeEncoder$iv.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(str, "")) {
            compositeEncoder$iv.encodeStringElement(serialDesc, 2, str);
        }
        compositeEncoder$iv.endStructure(serialDesc);
    }
}
