/*
 * Serializer for a seven-field metadata object of type UiSource, wired into kotlinx.serialization
 * through a descriptor built once in the static block. deserialize reads title, summary, status
 * and reading direction as strings and the authors, tags and genres lists through serializers
 * taken from UiSource.serializers, records in a bit mask which elements were seen, and passes the
 * mask with the values to the UiSource constructor. serialize writes the same seven elements in
 * the same index order, omitting any that equal an empty string or empty list unless the encoder
 * asks for defaults.
 */
package unnamed;

import kotlinx.serialization.encoding.Decoder;
import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.List;

public final class SeriesMetadataSerializer implements DtoSerializer {
   /**
    * Single shared instance, created in the static block before the descriptor that refers to it.
    */
   public static final SeriesMetadataSerializer INSTANCE;

   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      // Order must match the descriptor's element indices 0 to 6; the three list serializers come
      // from holders in UiSource.serializers at the same indices, read through getValue.
      ValueState[] serializers = UiSource.serializers;
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer)serializers[3].getValue(), (KSerializer)serializers[4].getValue(), (KSerializer)serializers[5].getValue(), StringSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor;
      descriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      ValueState[] serializers = UiSource.serializers;
      // When the decoder reports sequential decoding, every element is read once in index order
      // with no previous value, and the mask is set to 127, all seven bits from 1 to 64.
      boolean sequential = compositeDecoder.decodeSequentially();
      // Bit i is set once element i has been decoded; elements never seen keep a null variable and
      // a clear bit. Example: input holding only title and tags gives 1 | 16 = 17.
      int seenMask = 0;
      String title = null;
      String summary = null;
      String status = null;
      List authors = null;
      List tags = null;
      List genres = null;
      String readingDirection = null;
      if (sequential) {
         title = compositeDecoder.decodeStringElement(descriptor, 0);
         summary = compositeDecoder.decodeStringElement(descriptor, 1);
         status = compositeDecoder.decodeStringElement(descriptor, 2);
         authors = (List)compositeDecoder.decodeSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), null);
         tags = (List)compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), null);
         genres = (List)compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)serializers[5].getValue(), null);
         readingDirection = compositeDecoder.decodeStringElement(descriptor, 6);
         seenMask = 127;
      } else {
         boolean reading = true;

         while (reading) {
            // decodeElementIndex returns -1 when the structure has no more elements, which ends
            // the loop.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch(index) {
            case -1:
               reading = false;
               break;
            case 0:
               title = compositeDecoder.decodeStringElement(descriptor, 0);
               seenMask |= 1;
               break;
            case 1:
               summary = compositeDecoder.decodeStringElement(descriptor, 1);
               seenMask |= 2;
               break;
            case 2:
               status = compositeDecoder.decodeStringElement(descriptor, 2);
               seenMask |= 4;
               break;
            case 3:
               // The list decoded so far, if any, is handed to the decoder as the previous value
               // when this element repeats.
               authors = (List)compositeDecoder.decodeSerializableElement(descriptor, 3, (DeserializationStrategy)serializers[3].getValue(), authors);
               seenMask |= 8;
               break;
            case 4:
               tags = (List)compositeDecoder.decodeSerializableElement(descriptor, 4, (DeserializationStrategy)serializers[4].getValue(), tags);
               seenMask |= 16;
               break;
            case 5:
               genres = (List)compositeDecoder.decodeSerializableElement(descriptor, 5, (DeserializationStrategy)serializers[5].getValue(), genres);
               seenMask |= 32;
               break;
            case 6:
               readingDirection = compositeDecoder.decodeStringElement(descriptor, 6);
               seenMask |= 64;
               break;
            default:
               // Any index outside -1 to 6 goes to throwUnknownFieldIndex; return null follows
               // that call.
               JsonMappingKt.throwUnknownFieldIndex(index);
               return null;
            }
         }
      }

      // endStructure runs only after all elements are read, on both the sequential and the indexed
      // path.
      compositeDecoder.endStructure(descriptor);
      return new UiSource(seenMask, title, summary, status, authors, tags, genres, readingDirection);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      // value must be a UiSource; the cast fails otherwise.
      UiSource dto = (UiSource)value;
      String readingDirection = dto.readingDirection;
      List genres = dto.genres;
      List tags = dto.tags;
      List authors = dto.authors;
      String status = dto.status;
      String summary = dto.summary;
      String title = dto.title;
      SerialDescriptor descriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
      ValueState[] serializers = UiSource.serializers;
      // elements equal to their defaults are skipped unless the format asks for them
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(title, "")) {
         compositeEncoder.encodeStringElement(descriptor, 0, title);
      }

      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(summary, "")) {
         compositeEncoder.encodeStringElement(descriptor, 1, summary);
      }

      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(status, "")) {
         compositeEncoder.encodeStringElement(descriptor, 2, status);
      }

      // Kotlin's EmptyList equals any empty list, so an empty authors list of any List type is
      // skipped unless defaults are requested.
      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(authors, EmptyList.INSTANCE)) {
         compositeEncoder.encodeSerializableElement(descriptor, 3, (SerializationStrategy)serializers[3].getValue(), authors);
      }

      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(tags, EmptyList.INSTANCE)) {
         compositeEncoder.encodeSerializableElement(descriptor, 4, (SerializationStrategy)serializers[4].getValue(), tags);
      }

      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(genres, EmptyList.INSTANCE)) {
         compositeEncoder.encodeSerializableElement(descriptor, 5, (SerializationStrategy)serializers[5].getValue(), genres);
      }

      if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(readingDirection, "")) {
         compositeEncoder.encodeStringElement(descriptor, 6, readingDirection);
      }

      compositeEncoder.endStructure(descriptor);
   }

   static {
      SeriesMetadataSerializer serializer = new SeriesMetadataSerializer();
      INSTANCE = serializer;
      // Seven element names are registered in index order 0 to 6, the numbering that deserialize,
      // serialize and childSerializers rely on; each is added with the flag true.
      ArgBuilder builder = new ArgBuilder("com.dorvatix.komgabridge.api.model.SeriesMetadataDto", serializer, 7);
      builder.addElement("title", true);
      builder.addElement("summary", true);
      builder.addElement("status", true);
      builder.addElement("authors", true);
      builder.addElement("tags", true);
      builder.addElement("genres", true);
      builder.addElement("readingDirection", true);
      // The builder itself serves as the descriptor returned by getDescriptor.
      descriptor = (SerialDescriptor)builder;
   }
}
