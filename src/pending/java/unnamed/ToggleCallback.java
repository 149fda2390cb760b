package unnamed;

/**
 * Passes the holder's current value and the checked flag to action.
 */
public final class ToggleCallback implements Callback {
   public final byte value;
   public final SuspendFunction2 action;
   public final ValueHolder holder;

   public ToggleCallback(SuspendFunction2 action, ValueHolder holder, byte value) {
      this.value = value;
      this.action = action;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object arg) {
      // Both branches behave the same; value only tells call sites apart.
      switch (this.value) {
         case 0: {
            Boolean checked = (Boolean)arg;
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
