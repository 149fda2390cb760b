/*
 * A coroutine Job that, like a supervisor, is not cancelled when one of its children fails.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NoopExceptionHandler extends JobImpl {
   public NoopExceptionHandler(Job parent) {
      super(parent);
   }

   @Override
   public final boolean childCancelled(Throwable cause) {
      return false;
   }
}
