/*
 * A Runnable with two modes, chosen by the constructor used. Mode 0 passes the stored code to an
 * IntConsumer. Mode 1 delivers the result true for a request code to a ResultRegistry.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.function.IntConsumer;

public final class DeferredRunnable implements Runnable {
   public final byte value;
   public final Object target;
   public final int code;

   public DeferredRunnable(ResultRegistry target, int code, EmptyMarker marker) {
      this.value = 1;
      this.target = target;
      this.code = code;
   }

   public DeferredRunnable(IntConsumer target, int code) {
      this.value = 0;
      this.target = target;
      this.code = code;
   }

   @Override
   public final void run() {
      switch (this.value) {
         case 0:
            ((IntConsumer)this.target).accept(this.code);
            break;
         default:
            ResultRegistry registry = (ResultRegistry)this.target;
            Boolean result = true;
            // The code is mapped to a key; a code with no key makes the run do nothing.
            String key = (String)registry.requestKeys.get(this.code);
            if (key != null) {
               CallbackEntry entry = (CallbackEntry)registry.callbacks.get(key);
               ChannelGuard guard = entry != null ? entry.guard : null;
               // With no guard registered for the key, the result is parked: any pending entry is
               // removed and true is stored in parsedResults under the key.
               if (guard == null) {
                  registry.pendingResults.remove(key);
                  registry.parsedResults.put(key, result);
               } else if (registry.launchedKeys.remove(key)) {
                  ((Callback)((MutableState)guard.callbackState).getValue()).invoke(result);
               }
            }
      }
   }
}
