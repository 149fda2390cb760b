/*
 * Converts a release record with a tag name, name, body and asset list to and from any
 * kotlinx.serialization format. The static descriptor lists the four elements in index order, each
 * marked optional, and every method addresses elements by those indices. Decoding gathers the
 * values plus a bitmask of which indices appeared, then hands both to the ReleaseInfo constructor.
 * Encoding writes an element only when it differs from its empty default or when the format asks
 * for defaults. The asset list serializer is read lazily from ReleaseInfo's shared table at index
 * 3.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GithubReleaseSerializer implements GeneratedSerializer {
    public static final GithubReleaseSerializer INSTANCE;
    /**
     * Built once in the static initializer and returned by getDescriptor; its element order
     * defines indices 0 to 3 used throughout.
     */
    private static final SerialDescriptor descriptor;

    static {
        GithubReleaseSerializer serializer = new GithubReleaseSerializer();
        INSTANCE = serializer;
        PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.dorvatix.updatecheck.GithubRelease", serializer, 4);
        // The second argument true marks each element optional, so a missing key is not by itself
        // a decoding error.
        generatedDescriptor.addElement("tag_name", true);
        generatedDescriptor.addElement("name", true);
        generatedDescriptor.addElement("body", true);
        generatedDescriptor.addElement("assets", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        Lazy[] childSerializers = ReleaseInfo.$childSerializers;
        Object[] serializers = new KSerializer[4];
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        serializers[0] = stringSerializer;
        serializers[1] = stringSerializer;
        serializers[2] = stringSerializer;
        // Index 3 resolves the lazy entry from ReleaseInfo's table, the same entry that
        // deserialize and serialize use for assets.
        serializers[3] = childSerializers[3].getValue();
        return (KSerializer[]) serializers;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        String tagName;
        String body;
        String name;
        List list;
        int seen;

        SerialDescriptor descriptor2 = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        Lazy[] childSerializers = ReleaseInfo.$childSerializers;
        // In sequential mode the format supplies every element in index order, so all four are
        // read directly and seen is 15, with all four bits set.
        if (compositeDecoder.decodeSequentially()) {
            tagName = compositeDecoder.decodeStringElement(descriptor2, 0);
            name = compositeDecoder.decodeStringElement(descriptor2, 1);
            body = compositeDecoder.decodeStringElement(descriptor2, 2);
            list = (List) compositeDecoder.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) childSerializers[3].getValue(), null);
            seen = 15;
        } else {
            seen = 0;
            tagName = null;
            body = null;
            name = null;
            List assetList = null;
            boolean reading = true;
            // Otherwise elements arrive by index in any order until -1 signals the end. Each
            // element sets its bit (1, 2, 4 or 8), so an input holding only a body ends with seen
            // = 4.
            while (reading) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    tagName = compositeDecoder.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (decodeElementIndex == 1) {
                    name = compositeDecoder.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                } else if (decodeElementIndex == 2) {
                    body = compositeDecoder.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                } else if (decodeElementIndex == 3) {
                    assetList = (List) compositeDecoder.decodeSerializableElement(descriptor2, 3, (DeserializationStrategy) childSerializers[3].getValue(), assetList);
                    seen |= 8;
                } else {
                    // An index beyond 3 is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            list = assetList;
        }
        // endStructure must follow the last element read and come before the object is built.
        compositeDecoder.endStructure(descriptor2);
        // The bitmask goes to ReleaseInfo alongside the four values; any element not read is
        // passed as null.
        return new ReleaseInfo(seen, tagName, name, body, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ReleaseInfo release = (ReleaseInfo) obj;
        // Dereferences release, so a null object fails at once with a NullPointerException.
        release.getClass();
        List assets = release.assets;
        String body = release.body;
        String name = release.name;
        String tagName = release.tagName;
        SerialDescriptor descriptor2 = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
        Lazy[] childSerializers = ReleaseInfo.$childSerializers;
        // Each element is skipped when it equals its default, which is the empty string here and
        // the empty list for assets, unless shouldEncodeElementDefault returns true. For example,
        // a tag of "" is omitted under a format that drops defaults.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(tagName, "")) {
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 0, tagName);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(name, "")) {
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 1, name);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(body, "")) {
            compositeEncoderBeginStructure.encodeStringElement(descriptor2, 2, body);
        }
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(assets, CollectionsKt.emptyList())) {
            compositeEncoderBeginStructure.encodeSerializableElement(descriptor2, 3, (SerializationStrategy) childSerializers[3].getValue(), assets);
        }
        // Closes the structure opened above, so every element write must come before it.
        compositeEncoderBeginStructure.endStructure(descriptor2);
    }
}
