/*
 * Lets a sheet's draggable state take part in nested scrolling: scroll deltas from source 1 move
 * the sheet offset, and fling velocities are reported to listener.
 */
package unnamed;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FloatRangeAdapter implements NestedScrollConnection {
   public final SheetStateHolder scale;
   public final Function1 listener;

   public FloatRangeAdapter(SheetStateHolder scale, Function1 listener) {
      this.scale = scale;
      this.listener = listener;
   }

   @Override
   public final Object onPostFling(long consumed, long available, Continuation continuation) {
      // After the child flings, the remaining vertical velocity is always reported and all of it
      // is claimed.
      float y = VelocityVector.getY(available);
      this.listener.invoke(new Float(y));
      return new VelocityVector(available);
   }

   @Override
   public final long onPostScroll(int source, long consumed, long available) {
      // After the child has scrolled, leftover movement in either direction moves the sheet.
      if (source == 1) {
         ItemHolder state = this.scale.draggableState;
         float newOffset = state.offsetForDelta(DurationUtils.getY(available));
         MutableFloatHolder offsetState = state.offsetState;
         float previous;
         // A NaN offset counts as 0 so the consumed delta stays finite. Moving from 300 to 250
         // reports 0 on x and -50 on y as consumed.
         if (Float.isNaN(offsetState.getValue())) {
            previous = 0.0F;
         } else {
            previous = offsetState.getValue();
         }

         offsetState.setValue(newOffset);
         return MiscUtils.packFloatPair(0.0F, newOffset - previous);
      }

      return 0L;
   }

   @Override
   public final Object onPreFling(long available, Continuation continuation) {
      float y = VelocityVector.getY(available);
      SheetStateHolder scale = this.scale;
      float offset = scale.draggableState.currentOffset();
      float minPosition = scale.draggableState.anchors().minPosition();
      // A negative-y fling is claimed and reported only while the sheet is above its minimum
      // anchor; otherwise nothing is consumed and the child keeps the velocity.
      if (y < 0.0F && offset > minPosition) {
         this.listener.invoke(new Float(y));
      } else {
         available = 0L;
      }

      return new VelocityVector(available);
   }

   @Override
   public final long onPreScroll(int source, long available) {
      float y = DurationUtils.getY(available);
      // Only negative-y movement is taken before the child scrolls; positive movement is left to
      // the child and reaches the sheet in onPostScroll.
      if (y < 0.0F && source == 1) {
         ItemHolder state = this.scale.draggableState;
         float newOffset = state.offsetForDelta(y);
         MutableFloatHolder offsetState = state.offsetState;
         float previous = Float.isNaN(offsetState.getValue()) ? 0.0F : offsetState.getValue();
         offsetState.setValue(newOffset);
         return MiscUtils.packFloatPair(0.0F, newOffset - previous);
      }

      return 0L;
   }
}
