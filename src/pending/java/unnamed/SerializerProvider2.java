/*
 * serializer() hands back the shared SerializerHolder.INSTANCE on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider2 {
   public final KSerializer$Companion$ArrayListClassDesc serializer() {
      return SerializerHolder.INSTANCE;
   }
}
