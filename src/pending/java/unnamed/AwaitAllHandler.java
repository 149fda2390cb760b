/*
 * Completion handler for one of several deferred values that a single suspended caller awaits
 * together. Each handler holds the caller's continuation and the group's shared remaining counter.
 * A failure resumes the caller with that exception and disposes the handlers. On success, the
 * handler that brings the counter to zero resumes the caller with all results.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;

import kotlinx.coroutines.Deferred;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllHandler extends CompletionHandlerNode {
   private volatile Object _disposer$volatile;
   public final AwaitGroup group;
   public final CancellableContinuation continuation;
   public DisposableSlot handle;
   public static final long disposerOffset;

   static {
      try {
         // Field offset used for volatile reads of the disposer through Unsafe; if the field
         // cannot be found, the failure is rethrown unchanged at class load.
         disposerOffset = Unsafes.UNSAFE.objectFieldOffset(AwaitAllHandler.class.getDeclaredField("_disposer$volatile"));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   public AwaitAllHandler(AwaitGroup group, CancellableContinuation continuation) {
      this.group = group;
      this.continuation = continuation;
   }

   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }

   @Override
   public boolean isCancellable() {
      return false;
   }

   @Override
   public void onCancellation(Throwable cause) {
      CancellableContinuation continuation = this.continuation;
      if(cause != null) {
         // tryResume yields a token only when the continuation has not yet been resumed, so if
         // several values fail, only one exception reaches the caller and only that handler
         // disposes the rest.
         ResumeToken token = continuation.tryResume(new ExceptionalResult(cause, false), null);
         if(token != null) {
            continuation.completeResume(token);
            HandlersDisposer disposer = (HandlersDisposer) Unsafes.UNSAFE.getObjectVolatile(this, disposerOffset);
            if(disposer != null) {
               disposer.disposeAll();
            }
         }
      } else {
         AtomicIntegerFieldUpdater remaining = AwaitGroup.remainingUpdater;
         // The counter reaches zero exactly once, so exactly one handler collects the results. It
         // collects them in handles order, not completion order, and getCompleted works then
         // because every value has finished.
         if(remaining.decrementAndGet(this.group) == 0) {
            Deferred[] handles = this.group.handles;
            ArrayList list = new ArrayList(handles.length);
            int length = handles.length;

            for(int index = 0; index < length; ++index) {
               list.add(handles[index].getCompleted());
            }

            continuation.resumeWith(list);
         }
      }

   }
}
