/*
 * Observer that forwards a ShapeSpec to its callback only when it differs from the last one seen,
 * so repeated values are dropped. Equality and hashing depend on the callback alone, compared by
 * identity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ValueChangeObserver implements ValueObserver {
   public final Function1 callback;
   public ShapeSpec lastValue;

   public ValueChangeObserver(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onChanged(ValueSource source) {
      ShapeSpec value = (ShapeSpec) source.value();
      // lastValue starts as null, so the first non-null value is always forwarded but an initial
      // null is not.
      if (!Intrinsics.areEqual(value, this.lastValue)) {
         this.lastValue = value;
         this.callback.invoke(value);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ValueChangeObserver)) {
         return false;
      }
      return ((ValueChangeObserver) other).callback == this.callback;
   }

   @Override
   public final int hashCode() {
      return this.callback.hashCode();
   }
}
