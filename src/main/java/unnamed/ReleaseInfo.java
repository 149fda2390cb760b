package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * A release of the app as the release feed describes it: its tag, name, notes and files. Missing
 * fields are empty.
 */
@Serializable
public final class ReleaseInfo {
    public static final Companion Companion = new Companion();

    /** Serializers of the elements that need one built; index 3 is the asset list. */
    public static final Lazy[] $childSerializers = {null, null, null,
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.ListSerializer(GithubAssetSerializer.INSTANCE))};

    public final String tagName;
    public final String name;
    public final String body;
    public final List assets;

    /** Bit i of seen is set when element i (tag_name, name, body, assets) was present. */
    public ReleaseInfo(int seen, String tagName, String name, String body, List assets) {
        this.tagName = (seen & 1) != 0 ? tagName : "";
        this.name = (seen & 2) != 0 ? name : "";
        this.body = (seen & 4) != 0 ? body : "";
        this.assets = (seen & 8) != 0 ? assets : CollectionsKt.emptyList();
    }

    public static final class Companion {
        public KSerializer serializer() {
            return GithubReleaseSerializer.INSTANCE;
        }
    }
}
