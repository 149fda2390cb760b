/*
 * Executor that runs each task by posting it to an Android Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
   public final CodepointTrieBuilder handler;

   public HandlerExecutor(CodepointTrieBuilder handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      ((Handler)this.handler.store).post(runnable);
   }
}
