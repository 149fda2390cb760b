/*
 * Three callbacks on one DisposeCallback, picked by variant: 0 moves the press offset from a
 * packed position; 1 clamps and optionally snaps a new slider value and reports whether it
 * changed; any other value resets the offset and signals that the change has finished.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderValueHandler extends ArityLambda implements Function1 {
   public final byte variant;
   public final DisposeCallback slider;

   public SliderValueHandler(DisposeCallback slider, byte variant) {
      super(1);
      this.variant = variant;
      this.slider = slider;
   }

   @Override
   public final Object invoke(Object p1) {
      Unit unitValue = Unit.INSTANCE;
      DisposeCallback slider = this.slider;
      switch (this.variant) {
         case 0: {
            // Takes the upper 32 bits of the packed value as an int and converts that integer to
            // float; the lower half is not read.
            float newX = (int)(((FloatValue)p1).packedValue >> 32);
            slider.pressOffset.update(newX);
            return unitValue;
         }
         case 1: {
            float newValue = ((Number)p1).floatValue();
            MutableFloatState valueState = slider.valueState;
            FloatRange valueRange = slider.valueRange;
            float rangeEnd = valueRange.endInclusive;
            float coercedValue = ResultKt.coerceIn(newValue, valueRange.start, rangeEnd);
            short steps = slider.steps;
            boolean changed = false;
            // Snap the value to the nearest step tick.
            if (steps > 0) {
               // With steps 3 over 0..1 there are four intervals and ticks at 0, 0.25, 0.5, 0.75
               // and 1: 0.6 snaps to 0.5, while 0.625 lies 0.125 from both 0.5 and 0.75 and snaps
               // to 0.75.
               int tickCount = steps + 1;
               if (tickCount >= 0) {
                  // Seeds the best distance with the largest float; the tick at start is checked
                  // first and, because the comparison is <=, a later tie wins.
                  float minDistance = Float.MAX_VALUE;
                  float nearest = coercedValue;
                  int tick = 0;
                  while (true) {
                     float tickValue = StateWriter.lerp(valueRange.start, rangeEnd, (float)tick / tickCount);
                     float distance = tickValue - coercedValue;
                     if (Math.abs(distance) <= minDistance) {
                        minDistance = Math.abs(distance);
                        nearest = tickValue;
                     }

                     if (tick == tickCount) {
                        coercedValue = nearest;
                        break;
                     }

                     tick++;
                  }
               }
            }

            // Nothing is reported when the snapped value equals the current one; otherwise the
            // value goes to onValueChange if set, else straight to applyValue, and onSlideEnd runs
            // after it.
            if (coercedValue != valueState.getFloatValue()) {
               if (coercedValue != valueState.getFloatValue()) {
                  Function1 onValueChange = slider.onValueChange;
                  if (onValueChange != null) {
                     onValueChange.invoke(coercedValue);
                  } else {
                     slider.applyValue(coercedValue);
                  }
               }

               Function0 onSlideEnd = slider.onSlideEnd;
               if (onSlideEnd != null) {
                  onSlideEnd.invoke();
               }

               changed = true;
            }

            // A boxed Boolean that is true only when a new value was delivered.
            return changed;
         }
         default: {
            long offset = ((DurationUtils)p1).packedValue;
            // Resets the offset to zero before onValueChangeFinished runs; that callback is
            // invoked without a null check, so it must be set.
            slider.setOffset(0.0F);
            slider.onValueChangeFinished.invoke();
            return unitValue;
         }
      }
   }
}
