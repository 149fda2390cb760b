/*
 * Returns a KSerializer held in a shared lazy value, created on first request.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
   public final KSerializer serializer() {
      return (KSerializer) LazySerializers.lazy.getValue();
   }
}
