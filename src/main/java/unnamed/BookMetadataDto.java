/*
 * Serializable value holding a title and a summary, both defaulting to empty strings; equality,
 * hashing and toString all use exactly those two fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class BookMetadataDto {
   public final String title;
   public final String summary;
   /**
    * Its serializer() returns BookMetadataSerializer.INSTANCE.
    */
   public static final BookMetadataSerializerHolder Companion = new BookMetadataSerializerHolder();

   public BookMetadataDto() {
      this.title = "";
      this.summary = "";
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BookMetadataDto)) {
         return false;
      } else {
         BookMetadataDto otherDto = (BookMetadataDto) other;
         if (!Intrinsics.areEqual(this.title, otherDto.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.summary, otherDto.summary)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two as 31 * title hash + summary hash; two default instances both hash to 0,
      // which matches their equality.
      int titleHash = this.title.hashCode() * 31;
      return this.summary.hashCode() + titleHash;
   }

   @Override
   public final String toString() {
      return "BookMetadataDto(title=" + this.title + ", summary=" + this.summary + ")";
   }

   // bit 0 of mask marks a present title, bit 1 a present summary; absent ones default to ""
   public BookMetadataDto(final int mask, final String title, final String summary) {
      // For example, mask 1 keeps the given title and resets summary to "", while mask 3 keeps
      // both values.
      if ((mask & 1) == 0) {
         this.title = "";
      } else {
         this.title = title;
      }

      if ((mask & 2) == 0) {
         this.summary = "";
      } else {
         this.summary = summary;
      }
   }
}
