/*
 * On a Choreographer frame, passes the frame time to block and resumes continuation with its
 * return value, or with a FailureResult wrapping anything block throws.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameContinuation implements Choreographer.FrameCallback {
   public final ResumableContinuation continuation;
   public final UnaryFunction block;

   public FrameContinuation(ResumableContinuation continuation, AndroidFrameClock clock, UnaryFunction block) {
      this.continuation = continuation;
      this.block = block;
   }

   @Override
   public final void doFrame(long n) {
      UnaryFunction block = this.block;
      Object resumeWith;
      try {
         resumeWith = block.invoke(n);
      } catch (Throwable t) {
         resumeWith = new FailureResult(t);
      }
      continuation.resumeWith(resumeWith);
   }
}
