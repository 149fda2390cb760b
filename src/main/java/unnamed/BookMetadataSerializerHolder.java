/*
 * Hands out BookMetadataDto's serializer as the shared BookMetadataSerializer instance.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class BookMetadataSerializerHolder {
   public final KSerializer serializer() {
      return BookMetadataSerializer.INSTANCE;
   }
}
