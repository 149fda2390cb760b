/*
 * Returns the shared GithubAssetSerializer instance each time serializer is called.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider4 {
    public final KSerializer serializer() {
        return GithubAssetSerializer.INSTANCE;
    }
}
