/*
 * Exposes the GithubReleaseSerializer singleton through a serializer() accessor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
   public final KSerializer serializer() {
      return GithubReleaseSerializer.INSTANCE;
   }
}
