/*
 * Forwards a Boolean to a two-argument action, along with the current value from a ValueHolder;
 * both codes behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleCallback implements Function1 {
   public final byte value;
   public final Function2 action;
   public final ValueHolder holder;

   public ToggleCallback(Function2 action, ValueHolder holder, byte value) {
      this.value = value;
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.value) {
         case 0: {
            Boolean checked = (Boolean)arg;
            // holder.value is read on every call, so the action gets the value as it is then, not
            // as it was at construction.
            this.action.invoke(this.holder.value, checked);
            return Unit.INSTANCE;
         }
         default: {
            Boolean checked = (Boolean)arg;
            this.action.invoke(this.holder.value, checked);
            return Unit.INSTANCE;
         }
      }
   }
}
