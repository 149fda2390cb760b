/*
 * Click action that passes the checked flag, the change callback, the selection holder and the
 * tag's id to PainterKt.toggleSelection, then returns Unit. The mode byte is stored, but both
 * branches of invoke make the same call, so every mode gives the same result.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.dorvatix.data.TagWithCount;

public final class TagCheckRunnable implements Function0 {
   public final byte mode;
   public final TagWithCount tagCount;
   public final boolean checked;
   public final ValueCallback onCheckedChange;
   public final StateHolder selection;

   public TagCheckRunnable(TagWithCount tagCount, boolean checked, ValueCallback onCheckedChange, StateHolder selection, byte mode) {
      this.mode = mode;
      this.tagCount = tagCount;
      this.checked = checked;
      this.onCheckedChange = onCheckedChange;
      this.selection = selection;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      StateHolder selection = this.selection;
      ValueCallback onCheckedChange = this.onCheckedChange;
      boolean checked = this.checked;
      TagWithCount tagCount = this.tagCount;
      // The id is read through tagCount.getTag(), so tagCount must carry a tag.
      switch (mode) {
         case 0:
            PainterKt.toggleSelection(checked, onCheckedChange, selection, tagCount.getTag().getId());
            return unit;
         default:
            PainterKt.toggleSelection(checked, onCheckedChange, selection, tagCount.getTag().getId());
            return unit;
      }
   }
}
