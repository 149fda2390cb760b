/*
 * Holds the saved state for a suspended loadBookFile call on an OpdsBookHandler, so the call can
 * resume after suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;

public final class FileOperationContinuation extends ContinuationImpl {
   public File L$0;
   public File L$1;
   public Object result;
   public int label;
   public final OpdsBookHandler this$0;

   public FileOperationContinuation(OpdsBookHandler handler, Continuation completion) {
      super(completion);
      this.this$0 = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit on label marks this object as a resumption, so the call continues from its
      // saved state. The null arguments are passed because that state is held here.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadBookFile(null, null, null, null, null, this);
   }
}
