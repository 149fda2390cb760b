/*
 * Compose restart lambda that redraws a colored text label through ReaderUtils2.ColoredLabel,
 * using the text, color, x and y offsets and alignment captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelTextRenderer implements ComposeInvoker {
   public final short mask;
   public final byte alignment;
   public final String text;
   public final long color;
   public final float offsetX;
   public final float offsetY;

   public LabelTextRenderer(String text, long color, float offsetX, float offsetY, int mask, int alignment) {
      this.text = text;
      this.color = color;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.mask = (short) mask;
      this.alignment = (byte) alignment;
   }

   @Override
   public final Object invoke(Object scope, Object changedFlags) {
      Composer composer = (Composer) scope;
      // The stored mask gets its lowest bit set before going through updateChangedFlags. The
      // changedFlags argument passed in is never read.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
      ReaderUtils2.INSTANCE.ColoredLabel(this.text, this.color, this.offsetX, this.offsetY, composer, flags, this.alignment);
      return kotlin.Unit.INSTANCE;
   }
}
