/*
 * Reads and writes GithubAsset values as a structure of three optional elements: name, size and
 * browser_download_url. deserialize accepts the elements in any order and records which ones
 * appeared in a bitmask, which it passes with the values to the GithubAsset constructor. serialize
 * leaves out elements holding empty text or zero unless the encoder asks for them. The descriptor
 * is built once in the static block and fixes the indices 0, 1 and 2 that both directions rely on.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class GithubAssetSerializer implements GeneratedSerializer {
    public static final GithubAssetSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        GithubAssetSerializer githubAssetSerializer = new GithubAssetSerializer();
        INSTANCE = githubAssetSerializer;
        // The element order here defines the indices used below; addElement with true marks each
        // element optional, so input may leave any of them out.
        PluginGeneratedSerialDescriptor argBuilder = new PluginGeneratedSerialDescriptor("com.dorvatix.updatecheck.GithubAsset", githubAssetSerializer, 3);
        argBuilder.addElement("name", true);
        argBuilder.addElement("size", true);
        argBuilder.addElement("browser_download_url", true);
        descriptor = argBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Array positions match descriptor indices: string for name, long for size, string for the
        // download URL.
        return new KSerializer[]{stringSerializer, LongSerializer.INSTANCE, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        int seenMask;
        long size;
        String name;
        String downloadUrl;
        // In sequential mode the format supplies every element in index order, so all three are
        // read directly and the mask is set to 7 (bits 1, 2 and 4).
        if (beginStructure.decodeSequentially()) {
            name = beginStructure.decodeStringElement(serialDescriptor, 0);
            size = beginStructure.decodeLongElement(serialDescriptor, 1);
            downloadUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
            seenMask = 7;
        } else {
            seenMask = 0;
            size = 0;
            name = null;
            downloadUrl = null;
            boolean reading = true;
            // Otherwise the loop asks for the next element index until -1 marks the end of the
            // structure; each recognised index stores its value and sets its bit, so input with
            // only size 5 leaves the mask at 2 and name and URL null.
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    name = beginStructure.decodeStringElement(serialDescriptor, 0);
                    seenMask |= 1;
                } else if (decodeElementIndex == 1) {
                    size = beginStructure.decodeLongElement(serialDescriptor, 1);
                    seenMask |= 2;
                } else if (decodeElementIndex != 2) {
                    // Indices outside 0 to 2 abort decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    downloadUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
                    seenMask |= 4;
                }
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The constructor takes the mask first and the URL before the size, unlike the element
        // order.
        return new GithubAsset(seenMask, name, downloadUrl, size);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        GithubAsset value = (GithubAsset) obj;
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        // Each element is written when the encoder requests defaulted elements or the value
        // differs from empty text, or from zero for size.
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.name, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 0, value.name);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.size != 0) {
            beginStructure.encodeLongElement(serialDescriptor, 1, value.size);
        }
        if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.downloadUrl, "")) {
            beginStructure.encodeStringElement(serialDescriptor, 2, value.downloadUrl);
        }
        beginStructure.endStructure(serialDescriptor);
    }
}
