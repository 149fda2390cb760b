/*
 * Creates threads named with a fixed prefix plus a per-factory counter; the constructor flag picks
 * "WM.task-" or "androidx.work-".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
   public final boolean workManagerPrefix;
   public final AtomicInteger threadCounter;

   public NamedThreadFactory(boolean workManagerPrefix) {
      this.workManagerPrefix = workManagerPrefix;
      this.threadCounter = new AtomicInteger(0);
   }

   @Override
   public final Thread newThread(Runnable r) {
      // A null runnable fails here with a NullPointerException.
      r.getClass();
      String prefix;
      if (this.workManagerPrefix) {
         prefix = "WM.task-";
      } else {
         prefix = "androidx.work-";
      }

      AtomicInteger counter = this.threadCounter;
      StringBuilder builder = new StringBuilder(prefix);
      // incrementAndGet starts numbering at 1 and keeps numbers unique under concurrent calls,
      // e.g. the first two threads are "WM.task-1" and "WM.task-2".
      int threadId = counter.incrementAndGet();
      String name = builder.append(threadId).toString();
      return new Thread(r, name);
   }
}
