/*
 * Value key for a composition group: a group key number plus an optional offset. The constructor
 * accepts source info but drops it, so equality, hashing and toString all treat it as null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeGroupKey {
   public final int groupKey;
   public final Integer groupOffset;

   /**
    * sourceInfo is not stored anywhere.
    */
   public ComposeGroupKey(int key, ModifierKt sourceInfo, Integer groupOffset) {
      this.groupKey = key;
      this.groupOffset = groupOffset;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ComposeGroupKey)) {
         return false;
      } else if (this.groupKey != ((ComposeGroupKey)other).groupKey) {
         return false;
      } else if (!Intrinsics.areEqual(null, null)) {
         // source info is not kept, so it always compares as null
         return false;
      } else {
         return Intrinsics.areEqual(this.groupOffset, ((ComposeGroupKey)other).groupOffset);
      }
   }

   public final int hashCode() {
      // The middle term adds 0 for the absent source info, and a null offset also adds 0. Keys
      // that differ only in a null versus a zero offset therefore hash alike but are not equal.
      int result = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
      Integer offset = this.groupOffset;
      return result + (offset != null ? offset.hashCode() : 0);
   }

   public final String toString() {
      // The text describes a stack trace frame, with sourceInfo always printed as null.
      StringBuilder builder = new StringBuilder("ComposeStackTraceFrame(groupKey=");
      builder.append(this.groupKey);
      builder.append(", sourceInfo=");
      builder.append((Object)null);
      builder.append(", groupOffset=");
      builder.append(this.groupOffset);
      builder.append(")");
      return builder.toString();
   }
}
