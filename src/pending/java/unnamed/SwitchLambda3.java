/*
 * Restarts one of three composables with arguments captured at construction, and the id picks the
 * target: 0 the ambience section, 1 a tag chip, anything else the text selection handle. invoke
 * takes the Composer from p0, unboxes p1 only to check it for null, and passes the stored bits,
 * with the low bit set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.dorvatix.data.TagWithCount;

import java.util.Map;

public final class SwitchLambda3 implements ComposeInvoker {
   /**
    * The four-argument constructor sets this to 2; the five-argument one stores the caller's id.
    */
   public final byte id;
   /**
    * Its type depends on id: a Map, a TagWithCount or a SelectionInfo. A mismatch throws
    * ClassCastException in invoke.
    */
   public final Object first;
   public final boolean flag;
   public final Object second;
   /**
    * Changed flags recorded when the lambda was built; invoke ORs in 1 before forwarding them.
    */
   public final int bits;

   public SwitchLambda3(boolean flag, SelectionInfo selectionInfo, Measurable2 compositionData, int bits) {
      this.id = 2;
      this.flag = flag;
      this.first = selectionInfo;
      this.second = compositionData;
      this.bits = bits;
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      byte id = this.id;
      Unit unit = Unit.INSTANCE;
      int bits = this.bits;
      Object second = this.second;
      Object first = this.first;
      boolean flag = this.flag;
      switch (id) {
         case 0: {
            Map map = (Map) first;
            ComposeInvoker content = (ComposeInvoker) second;
            Composer composer = (Composer) p0;
            ((Integer) p1).intValue();
            ReaderSettingsPanel.showAmbienceSection(map, flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(bits | 1));
            return unit;
         }
         case 1: {
            TagWithCount tag = (TagWithCount) first;
            Function0 callback = (Function0) second;
            Composer composer = (Composer) p0;
            ((Integer) p1).getClass();
            PainterKt.drawTagChip(tag, flag, callback, composer, RecomposeScopeImplKt.updateChangedFlags(bits | 1));
            return unit;
         }
         // Covers id 2 and every id other than 0 and 1.
         default: {
            SelectionInfo selectionInfo = (SelectionInfo) first;
            Measurable2 compositionData = (Measurable2) second;
            Composer composer = (Composer) p0;
            ((Integer) p1).getClass();
            MiscUtils.TextSelectionHandle(flag, selectionInfo, compositionData, composer, RecomposeScopeImplKt.updateChangedFlags(bits | 1));
            return unit;
         }
      }
   }

   /**
    * The caller must pair id with matching types: 0 needs a Map and a ComposeInvoker, 1 a
    * TagWithCount and an Function0.
    */
   public SwitchLambda3(Object first, boolean flag, FunctionMarker second, int bits, byte id) {
      this.id = id;
      this.first = first;
      this.flag = flag;
      this.second = second;
      this.bits = bits;
   }
}
