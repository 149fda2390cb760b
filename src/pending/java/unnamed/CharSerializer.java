/*
 * Serializes a single character: deserialize reads one char from the decoder, serialize casts the
 * value to Character and writes it, and getDescriptor returns the shared primitive descriptor.
 */
package unnamed;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CharSerializer implements SerializerArray {
   /**
    * One shared instance is enough because the class has no instance fields.
    */
   public static final CharSerializer instance = new CharSerializer();
   /**
    * Serial name kotlin.Char, kind CHAR.
    */
   public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Char", PrimitiveKinds.CHAR);

   @Override
   public final Object deserialize(Decoder decoder) {
      return decoder.decodeChar();
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // Throws if value is not a Character.
      encoder.encodeChar((Character) value);
   }
}
