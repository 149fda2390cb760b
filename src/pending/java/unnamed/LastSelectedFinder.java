/*
 * Back-press handler that chooses which callback on the dispatcher stack should be pending, by
 * byte mode. Mode 0 scans the stack from its end for the last enabled callback. It clears any
 * pending callback through resetPendingCallback, then stores the found one, which may be null.
 * Other modes act only while no callback is pending.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;

import java.util.ListIterator;

public final class LastSelectedFinder extends ArityLambda implements Function1 {
   /**
    * 0 selects and stores a callback; any other value takes the default branch.
    */
   public final byte mode;
   public final OnBackPressedDispatcher dispatcher;

   public LastSelectedFinder(OnBackPressedDispatcher dispatcher, byte mode) {
      super(1);
      this.mode = mode;
      this.dispatcher = dispatcher;
   }

   @Override
   public final Object invoke(Object event) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object match = null;
      OnBackPressedDispatcher dispatcher = this.dispatcher;
      switch (mode) {
         case 0: {
            ((Token)event).getClass();
            OnBackPressedCallbackStack callbacks = dispatcher.callbacks;
            // Starting the iterator at size places it after the last element, so previous walks
            // the stack newest first. For example, [A enabled, B disabled] yields A.
            ListIterator iterator = callbacks.listIterator(callbacks.size());

            // Latest enabled callback, searching from the end
            while (iterator.hasPrevious()) {
               Object candidate = iterator.previous();
               if (((OnBackPressedCallback)candidate).enabled) {
                  match = candidate;
                  break;
               }
            }

            // Stays null when no callback is enabled, and that null is still stored below.
            OnBackPressedCallback callback = (OnBackPressedCallback)match;
            // The old pending callback is reset before being replaced, so it is never simply
            // overwritten.
            if (dispatcher.pendingCallback != null) {
               dispatcher.resetPendingCallback();
            }

            dispatcher.pendingCallback = callback;
            return unit;
         }
         default: {
            ((Token)event).getClass();
            // When a callback is already pending, this mode returns without touching the stack.
            if (dispatcher.pendingCallback == null) {
               OnBackPressedCallbackStack callbacks = dispatcher.callbacks;
               ListIterator iterator = callbacks.listIterator(callbacks.size());

               while (iterator.hasPrevious()) {
                  Object candidate = iterator.previous();
                  if (((OnBackPressedCallback)candidate).enabled) {
                     match = candidate;
                     break;
                  }
               }

               OnBackPressedCallback callback = (OnBackPressedCallback)match;
               return unit;
            }

            return unit;
         }
      }
   }
}
