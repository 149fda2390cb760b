/*
 * Forwards a cancellation signal to a target chosen by mode: mode 0 cancels a CancellableTask with
 * a null argument, while other modes take a possibly null Measurable2 and, when its layoutNode is
 * set, cancel and then finish that node with Constants.CANCELLED.
 */
package unnamed;

import android.os.CancellationSignal;

public final class CancelAction implements CancellationSignal.OnCancelListener {

   public final byte mode;

   public final Object target;

   public CancelAction(byte mode, Object target) {
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final void onCancel() {
      byte mode = this.mode;
      Object target = this.target;
      switch (mode) {
         case 0:
            ((CancellableTask) target).cancel(null);
            return;
         default: {
            Measurable2 n = (Measurable2) target;
            if (n != null) {
               LayoutNodeHandle n2 = n.layoutNode;
               if (n2 != null) {
                  n2.cancelWith(Constants.CANCELLED);
               }
               // Reads the field again after cancelWith rather than reusing n2, so finishWith sees
               // its current value.
               LayoutNodeHandle n3 = n.layoutNode;
               if (n3 != null) {
                  n3.finishWith(Constants.CANCELLED);
               }
            }
            return;
         }
      }
   }
}
