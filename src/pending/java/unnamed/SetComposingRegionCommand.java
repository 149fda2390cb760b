/*
 * Text edit command that replaces the buffer's composing region with the span between start and
 * end, clamped to the text. Equality, hash and string form depend only on start and end.
 */
package unnamed;

public final class SetComposingRegionCommand implements TextEditCommand {
   public final int start;
   public final int end;

   public SetComposingRegionCommand(int start, int end) {
      super();
      this.start = start;
      this.end = end;
   }

   @Override
   public final void applyTo(TextEditingBuffer buffer) {
      boolean hasComposition;
      if (buffer.compositionStart != -1) {
         hasComposition = true;
      } else {
         hasComposition = false;
      }

      // Any existing composition is dropped first, so a range that clamps to empty leaves the
      // buffer with none.
      if (hasComposition) {
         buffer.compositionStart = -1;
         buffer.compositionEnd = -1;
      }

      ContentVisitor text = buffer.text;
      int clampedStart = RangeUtils.coerceIn(this.start, 0, text.length());
      int clampedEnd = RangeUtils.coerceIn(this.end, 0, text.length());
      // Bounds may come in either order. With text length 5, start 7 and end 2 clamp to 5 and 2
      // and set the composition from 2 to 5; start 3 and end 3 set nothing.
      if (clampedStart != clampedEnd) {
         if (clampedStart < clampedEnd) {
            buffer.setComposition(clampedStart, clampedEnd);
         } else {
            buffer.setComposition(clampedEnd, clampedStart);
         }
      }

   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SetComposingRegionCommand)) {
         return false;
      } else {
         SetComposingRegionCommand command = (SetComposingRegionCommand) other;
         int otherStart = command.start;
         if (this.start != otherStart) {
            return false;
         } else {
            return this.end == command.end;
         }
      }

   }

   @Override
   public final int hashCode() {
      // For start 2 and end 5 the hash is 2 * 31 + 5 = 67.
      return this.start * 31 + this.end;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SetComposingRegionCommand(start=");
      builder.append(this.start);
      builder.append(", end=");
      return BookmarkAdder.appendAndBuild(builder, this.end, ')');
   }
}
