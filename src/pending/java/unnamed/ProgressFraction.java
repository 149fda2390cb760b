/*
 * Picks one of five values from a SelectionStore according to the kind fixed at construction:
 * whether currentState holds a value, the layout state, two main-axis positions of the current
 * item, or the orientation. Both positions are 0 when there is no current item.
 */
package unnamed;

public final class ProgressFraction extends ArityLambda implements ActionCallback {
   public final byte kind;
   public final SelectionStore state;

   public ProgressFraction(SelectionStore state, byte kind) {
      super(0);
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      float value = 0.0F;
      Float result = null;
      SelectionStore state = this.state;
      // Any kind above 3 falls to default and returns the orientation.
      switch(kind) {
      case 0:
         return state.currentState.getValue() != null;
      case 1:
         return state.layoutState.get();
      case 2: {
         ProgressOverlayScope item = state.currentItem();
         if(item != null) {
            MeasuredLayout layout = (MeasuredLayout)state.layoutState.get().measureResult;
            int ordinal = layout.orientation.ordinal();
            // packed size: low 32 bits for ordinal 0, high 32 bits for ordinal 1
            long mainAxisSize;
            if(ordinal != 0) {
               if(ordinal != 1) {
                  // For an orientation ordinal other than 0 or 1, throwNoValue is called; if it
                  // returns, the still-null result is returned.
                  TransferCurve.throwNoValue();
                  return result;
               }
               mainAxisSize = layout.viewportSize() >> 32;
            } else {
               mainAxisSize = layout.viewportSize() & 0xffffffffL;
            }

            // Only the chosen 32-bit half survives this truncation to int.
            int size = (int)mainAxisSize;
            long offset = item.offset();
            // Measures from the far viewport edge: for size 1000 and item start 200 the value is
            // 1000 - 200 - 1 = 799.
            value = size - ResultKt.mainAxis(MiscUtils.packFloatPair((int)(offset >> 32), (int)(offset & 0xffffffffL)), state.orientation()) - 1.0F;
         }

         result = value;
         return result;
      }
      case 3: {
         ProgressOverlayScope item = state.currentItem();
         if(item != null) {
            long offset = item.offset();
            // The two 32-bit halves of offset are repacked as a float pair, and mainAxis takes the
            // coordinate for the store's orientation.
            float start = ResultKt.mainAxis(MiscUtils.packFloatPair((int)(offset >> 32), (int)(offset & 0xffffffffL)), state.orientation());
            long size = item.size();
            int ordinal = state.orientation().ordinal();
            long mainAxisSize;
            if(ordinal != 0) {
               if(ordinal != 1) {
                  TransferCurve.throwNoValue();
                  return result;
               }
               mainAxisSize = size >> 32;
            } else {
               mainAxisSize = size & 0xffffffffL;
            }

            // The item's last pixel on the main axis: for start 200 and size 50 this is 249.
            value = start + (int)mainAxisSize - 1.0F;
         }

         // Without a current item, value keeps its initial 0.0F, so 0 is returned rather than
         // null.
         result = value;
         return result;
      }
      default:
         return state.orientation();
      }
   }
}
