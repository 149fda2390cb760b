package unnamed;

import kotlinx.serialization.KSerializer;

/** The serializer of {@link GithubAsset}, as its companion hands it out. */
public final class GithubAssetCompanion {
    public final KSerializer serializer() {
        return GithubAssetSerializer.INSTANCE;
    }
}
