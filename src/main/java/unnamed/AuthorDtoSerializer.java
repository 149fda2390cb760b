/*
 * Converts AuthorDto to and from a structure of two strings: name at element index 0 and role at
 * index 1. The descriptor marks both elements optional. Deserialization records in a bit mask
 * which elements were actually read and passes that mask to the AuthorDto constructor.
 * Serialization leaves out an element whose value equals the empty string, unless the encoder asks
 * for default values to be written.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class AuthorDtoSerializer implements GeneratedSerializer {
   public static final AuthorDtoSerializer INSTANCE = new AuthorDtoSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // The element count 2 and the order of addElement calls fix the indices 0 and 1 that
      // childSerializers, deserialize and serialize all rely on, so all four must change together.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.dorvatix.komgabridge.api.model.AuthorDto", INSTANCE, 2);
      generated.addElement("name", true);
      generated.addElement("role", true);
      descriptor = generated;
   }

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = this.getDescriptor();
      CompositeDecoder composite = decoder.beginStructure(desc);
      String name;
      String role;
      int mask;
      // In sequential mode the format supplies every element in order, so both strings are read
      // directly and the mask is 3, with both bits set.
      if(composite.decodeSequentially()) {
         name = composite.decodeStringElement(desc, 0);
         role = composite.decodeStringElement(desc, 1);
         mask = 3;
      } else {
         name = null;
         role = null;
         boolean reading = true;
         mask = 0;

         // each decoded element sets its bit in the presence mask
         while(reading) {
            int index = composite.decodeElementIndex(desc);
            // An index of -1 ends the structure. Any index other than 0 or 1 throws
            // UnknownFieldException.
            if(index == -1) {
               reading = false;
            } else if(index != 0) {
               if(index != 1) {
                  throw new UnknownFieldException(index);
               }

               role = composite.decodeStringElement(desc, 1);
               mask |= 2;
            } else {
               name = composite.decodeStringElement(desc, 0);
               mask |= 1;
            }
         }
      }

      composite.endStructure(desc);
      // Example: input that holds only role gives mask 2 with name left null, so the constructor
      // can tell which arguments were really decoded.
      return new AuthorDto(mask, name, role);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      AuthorDto dto = (AuthorDto)value;
      dto.getClass();
      String role = dto.role;
      String name = dto.name;
      SerialDescriptor desc = this.getDescriptor();
      CompositeEncoder composite = encoder.beginStructure(desc);
      // Example: with default encoding off, a name equal to the empty string is skipped, and any
      // other name is written.
      if(composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(name, "")) {
         composite.encodeStringElement(desc, 0, name);
      }

      if(composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(role, "")) {
         composite.encodeStringElement(desc, 1, role);
      }

      composite.endStructure(desc);
   }
}
