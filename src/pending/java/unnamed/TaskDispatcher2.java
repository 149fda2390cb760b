/*
 * Composable restart lambda that replays one of two calls, picked by a kind that each constructor
 * fixes. Kind 0 rebuilds a context menu through ContextMenuBuilder.build from a modifier, colors
 * and a selection callback. Kind 1 redraws a LabeledText from a label, a text and a click action.
 * Both pass the stored changed value back into the call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskDispatcher2 implements ComposeInvoker {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Function callback;
   /**
    * Stored as a byte, so only the low 8 bits of the constructor's changed argument survive; for
    * example 0x1FF becomes 0xFF, which reads back as -1.
    */
   public final byte changed;

   public TaskDispatcher2(Modifier2 first, ContextMenuColors second, Function1 callback, int flags, int changed) {
      this.kind = 0;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.changed = (byte) changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Function callback = this.callback;
      Object second = this.second;
      Object first = this.first;
      switch (kind) {
      case 0: {
         Modifier2 modifier = (Modifier2) first;
         ContextMenuColors colors = (ContextMenuColors) second;
         Function1 onSelect = (Function1) callback;
         ComposerScope scope = (ComposerScope) composer;
         ContextMenuBuilder.build(modifier, colors, onSelect, scope, ClassifierBase.changedBits(1), this.changed);
         return unit;
      }
      default: {
         String label = (String) first;
         String text = (String) second;
         Function0 action = (Function0) callback;
         ComposerScope scope = (ComposerScope) composer;
         // Here the stored flags are ORed with 1 before changedBits, whereas kind 0 passes them
         // unchanged as a separate argument.
         ReaderPagesKt.LabeledText(label, text, action, scope, ClassifierBase.changedBits(this.changed | 1));
         return unit;
      }
      }
   }

   public TaskDispatcher2(String first, String second, Function0 callback, int changed) {
      this.kind = 1;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.changed = (byte) changed;
   }
}
