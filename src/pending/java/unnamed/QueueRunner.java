/*
 * Runs tasks from many RunQueues on pool threads. Two shared lists track the queues: readyQueues
 * holds queues that have pending tasks and no active one, and busyQueues holds queues whose task
 * is running. next picks a due task and moves its queue from ready to busy; finish clears it and
 * puts the queue back when tasks remain; updateQueue re-files a queue after its tasks change.
 * next, finish and updateQueue call wait or notify on this runner, so callers must hold its
 * monitor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class QueueRunner {
   public static final Logger LOGGER;
   public static final QueueRunner INSTANCE;
   public final TaskRunnable runnable;
   public int runningThreads;
   public final ArrayList busyQueues;
   public final ArrayList readyQueues;
   public int queueCounter;
   public long nextWakeTime;
   public boolean waiting;
   public final ThreadPoolBackend backend;
   public final Logger logger;
   public int maxThreads;

   static {
      Logger logger = Logger.getLogger(QueueRunner.class.getName());
      LOGGER = logger;
      String threadName = StringBuilderHelpers.appendAndBuild(new StringBuilder(), Util.THREAD_NAME, " TaskRunner");
      NamedThreadFactory threadFactory = new NamedThreadFactory(threadName, true);
      ThreadPoolBackend backend = new ThreadPoolBackend(threadFactory);
      INSTANCE = new QueueRunner(backend);
   }

   public QueueRunner(ThreadPoolBackend backend) {
      this.backend = backend;
      this.logger = LOGGER;
      // Queue names are numbered from Q10000 upward.
      this.queueCounter = 10000;
      this.busyQueues = new ArrayList<>();
      this.readyQueues = new ArrayList<>();
      this.runnable = new TaskRunnable((byte)4, this);
   }

   /**
    * The task must be its queue's active task; otherwise an illegal-state check fails. A delay of
    * -1, a cancel during the run or a shut-down queue all prevent rescheduling. A thread is
    * started only when the task did not complete normally.
    */
   public final void finish(CachedResource task, long delayNanos, boolean completedNormally) {
      TimeZone timeZone = Util.TIME_ZONE;
      RunQueue queue = task.holder;
      if (queue.activeTask == task) {
         boolean cancelActive = queue.cancelActive;
         queue.cancelActive = false;
         queue.activeTask = null;
         this.busyQueues.remove(queue);
         if (delayNanos != -1L && !cancelActive && !queue.shutdown) {
            queue.scheduleTask(task, delayNanos, true);
         }

         if (!queue.futureTasks.isEmpty()) {
            this.readyQueues.add(queue);
            if (!completedNormally) {
               this.startThread();
            }
         }
         return;
      }
      Checks.illegalState("Check failed.");
   }

   /**
    * This loops until it can return a due task, or return null because no queue is ready or
    * another thread is already waiting. The head of each ready queue's futureTasks is the
    * candidate for that queue.
    */
   public final CachedResource next() {
      TimeZone timeZone = Util.TIME_ZONE;

      while(true) {
         ArrayList readyQueues = this.readyQueues;
         if (readyQueues.isEmpty()) {
            return null;
         }

         long now = System.nanoTime();
         Iterator iterator = readyQueues.iterator();
         long minDelayNanos = Long.MAX_VALUE;
         CachedResource readyTask = null;
         boolean multipleReady;
         while(true) {
            if (!iterator.hasNext()) {
               multipleReady = false;
               break;
            }

            CachedResource candidate = (CachedResource)((RunQueue)iterator.next()).futureTasks.get(0);
            // The delay is clamped at 0, and minDelayNanos keeps the soonest future start. Heads
            // due at now+5ms and now+2ms give a 2ms wait. Scanning stops at the second due task,
            // which sets multipleReady.
            long delayNanos = Math.max(0L, candidate.scheduledAt - now);
            if (delayNanos > 0L) {
               minDelayNanos = Math.min(delayNanos, minDelayNanos);
               continue;
            }

            if (readyTask != null) {
               multipleReady = true;
               break;
            }

            readyTask = candidate;
         }

         ArrayList busyQueues = this.busyQueues;
         if (readyTask != null) {
            TimeZone lockTimeZone = Util.TIME_ZONE;
            readyTask.scheduledAt = -1L;
            RunQueue queue = readyTask.holder;
            queue.futureTasks.remove(readyTask);
            readyQueues.remove(queue);
            queue.activeTask = readyTask;
            busyQueues.add(queue);
            // Another thread is started when more than one task was due, or when no thread is
            // waiting and other queues are still ready.
            if (multipleReady || !this.waiting && !readyQueues.isEmpty()) {
               this.startThread();
            }

            return readyTask;
         }

         // Only one thread sleeps at a time; the others return null. If a sooner deadline than the
         // sleeper's wake time appears, notify makes the sleeper recompute.
         if (this.waiting) {
            if (minDelayNanos < this.nextWakeTime - now) {
               this.notify();
            }

            return null;
         }

         this.waiting = true;
         this.nextWakeTime = now + minDelayNanos;

         try {
            TimeZone waitTimeZone = Util.TIME_ZONE;
            if (minDelayNanos > 0L) {
               // The delay is split into milliseconds and remaining nanoseconds for wait(long,
               // int). For example, 2,500,000 ns becomes wait(2, 500000).
               long waitMillis = minDelayNanos / 1000000L;
               long waitNanos = minDelayNanos - 1000000L * waitMillis;
               if (waitMillis > 0L || minDelayNanos > 0L) {
                  this.wait(waitMillis, (int)waitNanos);
               }
            }
         } catch (InterruptedException e) {
            TimeZone cancelTimeZone = Util.TIME_ZONE;
            // An interrupt cancels the tasks in every busy and ready queue, and ready queues left
            // empty are dropped. Walking from the end keeps removal by index from skipping
            // entries.
            for(int index = busyQueues.size() - 1; -1 < index; --index) {
               ((RunQueue)busyQueues.get(index)).cancelAll();
            }

            for(int index = readyQueues.size() - 1; -1 < index; --index) {
               RunQueue queue = (RunQueue)readyQueues.get(index);
               queue.cancelAll();
               if (queue.futureTasks.isEmpty()) {
                  readyQueues.remove(index);
               }
            }
         } finally {
            // Clearing waiting in finally lets the next loop pass, or another thread, become the
            // sleeper.
            this.waiting = false;
         }
      }
   }

   public final void updateQueue(RunQueue queue) {
      TimeZone timeZone = Util.TIME_ZONE;
      // Only a queue with no active task is added to or removed from readyQueues. A busy queue
      // returns to the list through finish.
      if (queue.activeTask == null) {
         boolean empty = queue.futureTasks.isEmpty();
         ArrayList readyQueues = this.readyQueues;
         if (!empty) {
            byte[] emptyBytes = Util2.EMPTY_BYTES;
            if (!readyQueues.contains(queue)) {
               readyQueues.add(queue);
            }
         } else {
            readyQueues.remove(queue);
         }
      }

      if (this.waiting) {
         this.notify();
         return;
      }
      this.startThread();
   }

   public final RunQueue newQueue() {
      int index;
      synchronized(this) {
         // Only the counter increment is synchronized; the queue itself is built outside the lock.
         index = this.queueCounter++;
      }

      return new RunQueue(this, CommonHelpers.prefixedInt(index, "Q"));
   }

   public final void startThread() {
      TimeZone timeZone = Util.TIME_ZONE;
      int runningThreads = this.runningThreads;
      // A thread starts while runningThreads is at most maxThreads before the increment. With
      // maxThreads 0, the first call raises the count to 1 and the next call returns early.
      if (runningThreads > this.maxThreads) {
         return;
      }
      runningThreads++;
      this.runningThreads = runningThreads;
      ((ThreadPoolExecutor)this.backend.executor).execute(this.runnable);
   }
}
