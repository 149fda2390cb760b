/*
 * Invokes a callback on each global layout pass of one view, but only while that view is attached
 * to a window. The constructor registers for attach-state changes and, if the view is already
 * attached, subscribes to layout passes at once. Attach and detach then add and remove that
 * subscription, and listening guards against registering or removing it twice.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.view.View;
import android.view.ViewTreeObserver;

public final class AttachedLayoutListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {
   public final View view;
   public final Function0 callback;
   public boolean listening;

   public AttachedLayoutListener(View view, Function0 callback) {
      this.view = view;
      this.callback = callback;
      view.addOnAttachStateChangeListener(this);
      if (!listening && view.isAttachedToWindow()) {
         view.getViewTreeObserver().addOnGlobalLayoutListener(this);
         listening = true;
      }
   }

   @Override
   public final void onGlobalLayout() {
      callback.invoke();
   }

   @Override
   public final void onViewAttachedToWindow(View v) {
      if (!listening) {
         View view = this.view;
         if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);
            listening = true;
         }
      }
   }

   @Override
   public final void onViewDetachedFromWindow(View v) {
      if (!listening) {
         return;
      }
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      listening = false;
   }
}
