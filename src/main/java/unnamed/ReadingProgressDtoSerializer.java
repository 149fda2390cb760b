/*
 * Converts a reading-progress record to and from any kotlinx.serialization format through one
 * nine-element descriptor built in the static block. deserialize reads elements 0 to 8 in order
 * when the decoder allows sequential decoding. Otherwise it loops over the indices the format
 * reports, in any order, and notes each one read in a bit mask that is handed to the
 * ReadingProgressDto constructor along with the values. serialize always writes elements 1 to 5,
 * and writes the optional id, animDialogChoice, totalPages and halfRight only when they are
 * non-default or the format asks for defaults. childSerializers gives each element's serializer in
 * the same index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ReadingProgressDtoSerializer implements GeneratedSerializer {
   /**
    * Shared stateless instance, assigned in the static block before the descriptor is built
    * because the descriptor takes the serializer as an argument.
    */
   public static final ReadingProgressDtoSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = ReadingProgressDtoSerializer.descriptor;
      // beginStructure and the endStructure call below must be paired around all element reads.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      long id;
      long bookId;
      String path;
      int lastPage;
      boolean completed;
      long updatedAt;
      int animDialogChoice;
      int totalPages;
      boolean halfRight;
      // bit n is set once element n has been read
      int seenMask;
      // Sequential mode means the format delivers every element in index order, so no index loop
      // or presence tracking is needed.
      if (composite.decodeSequentially()) {
         id = composite.decodeLongElement(descriptor, 0);
         bookId = composite.decodeLongElement(descriptor, 1);
         path = composite.decodeStringElement(descriptor, 2);
         lastPage = composite.decodeIntElement(descriptor, 3);
         completed = composite.decodeBooleanElement(descriptor, 4);
         updatedAt = composite.decodeLongElement(descriptor, 5);
         animDialogChoice = composite.decodeIntElement(descriptor, 6);
         totalPages = composite.decodeIntElement(descriptor, 7);
         halfRight = composite.decodeBooleanElement(descriptor, 8);
         // 511 is the nine low bits set (0x1FF), marking all nine elements as read.
         seenMask = 511;
      } else {
         boolean reading = true;
         seenMask = 0;
         // Unread elements keep these zero, null or false values, and the mask records which were
         // actually present; for example, input holding only bookId and path ends with seenMask 2
         // | 4 = 6.
         id = 0L;
         bookId = 0L;
         path = null;
         lastPage = 0;
         completed = false;
         updatedAt = 0L;
         animDialogChoice = 0;
         totalPages = 0;
         halfRight = false;
         while (reading) {
            // Returns the index of the next element the format found, or -1 when the structure has
            // no more elements.
            int index = composite.decodeElementIndex(descriptor);
            switch (index) {
               case -1:
                  reading = false;
                  break;
               case 0:
                  id = composite.decodeLongElement(descriptor, 0);
                  seenMask |= 1;
                  break;
               case 1:
                  bookId = composite.decodeLongElement(descriptor, 1);
                  seenMask |= 2;
                  break;
               case 2:
                  path = composite.decodeStringElement(descriptor, 2);
                  seenMask |= 4;
                  break;
               case 3:
                  lastPage = composite.decodeIntElement(descriptor, 3);
                  seenMask |= 8;
                  break;
               case 4:
                  completed = composite.decodeBooleanElement(descriptor, 4);
                  seenMask |= 16;
                  break;
               case 5:
                  updatedAt = composite.decodeLongElement(descriptor, 5);
                  seenMask |= 32;
                  break;
               case 6:
                  animDialogChoice = composite.decodeIntElement(descriptor, 6);
                  seenMask |= 64;
                  break;
               case 7:
                  totalPages = composite.decodeIntElement(descriptor, 7);
                  seenMask |= 128;
                  break;
               case 8:
                  halfRight = composite.decodeBooleanElement(descriptor, 8);
                  seenMask |= 256;
                  break;
               default:
                  // An index outside 0..8 is rejected.
                  throw new UnknownFieldException(index);
            }
         }
      }
      // Reached after the loop ends on -1, or after the ninth sequential read, so the decoder can
      // finish the structure.
      composite.endStructure(descriptor);
      return new ReadingProgressDto(seenMask, id, bookId, path, lastPage, completed, updatedAt, animDialogChoice, totalPages, halfRight);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // A value of any other type fails here with ClassCastException.
      ReadingProgressDto dto = (ReadingProgressDto) value;
      long id = dto.id;
      SerialDescriptor descriptor = ReadingProgressDtoSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      // optional elements are written only when they differ from their default or the format asks for defaults
      if (composite.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
         composite.encodeLongElement(descriptor, 0, id);
      }
      long bookId = dto.bookId;
      boolean halfRight = dto.halfRight;
      int totalPages = dto.totalPages;
      int animDialogChoice = dto.animDialogChoice;
      // Elements 1 to 5 were added as non-optional, so they are written every time.
      composite.encodeLongElement(descriptor, 1, bookId);
      composite.encodeStringElement(descriptor, 2, dto.path);
      composite.encodeIntElement(descriptor, 3, dto.lastPage);
      composite.encodeBooleanElement(descriptor, 4, dto.completed);
      composite.encodeLongElement(descriptor, 5, dto.updatedAt);
      // Zero is the default that lets animDialogChoice and totalPages be skipped, and false does
      // the same for halfRight.
      if (composite.shouldEncodeElementDefault(descriptor, 6) || animDialogChoice != 0) {
         composite.encodeIntElement(descriptor, 6, animDialogChoice);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 7) || totalPages != 0) {
         composite.encodeIntElement(descriptor, 7, totalPages);
      }
      if (composite.shouldEncodeElementDefault(descriptor, 8) || halfRight) {
         composite.encodeBooleanElement(descriptor, 8, halfRight);
      }
      composite.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      // The array order must match the descriptor's element indices: slot n serializes element n.
      KSerializer[] serializers = new KSerializer[9];
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      serializers[0] = longSerializer;
      serializers[1] = longSerializer;
      serializers[2] = StringSerializer.INSTANCE;
      IntSerializer intSerializer = IntSerializer.INSTANCE;
      serializers[3] = intSerializer;
      BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
      serializers[4] = booleanSerializer;
      serializers[5] = longSerializer;
      serializers[6] = intSerializer;
      serializers[7] = intSerializer;
      serializers[8] = booleanSerializer;
      return serializers;
   }

   static {
      ReadingProgressDtoSerializer serializer = new ReadingProgressDtoSerializer();
      INSTANCE = serializer;
      // The last argument, 9, is the element count and has to equal the number of addElement calls
      // below.
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.dorvatix.backup.format.ReadingProgressDto", serializer, 9);
      // The boolean marks an element optional: true for id and for elements 6 to 8, which decoding
      // may find absent and serialize may skip.
      builder.addElement("id", true);
      builder.addElement("bookId", false);
      builder.addElement("path", false);
      builder.addElement("lastPage", false);
      builder.addElement("completed", false);
      builder.addElement("updatedAt", false);
      builder.addElement("animDialogChoice", true);
      builder.addElement("totalPages", true);
      builder.addElement("halfRight", true);
      descriptor = builder;
   }
}
