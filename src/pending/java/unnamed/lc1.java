/*
 * Base for a dispatcher that counts active tokens in one long and runs queued DispatcherTasks one
 * at a time from a lazily created queue. Subclasses supply shutdown and getCoreSize. releaseToken
 * calls shutdown once the count drops to zero or below while shutdownRequested is set.
 */
package unnamed;

public abstract class lc1 extends CloseableFlow {
    public static final int DEFAULT_MODE;

    public long activeTokens;

    public boolean shutdownRequested;

    public OnBackPressedCallbackStack taskQueue;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final CloseableFlow limitParallelism(int limit) {
        // The limit is passed to m12.j, and this same instance is returned.
        m12.j(limit);
        return this;
    }

    public final void releaseToken(boolean isFlush) {
        long currentCount = this.activeTokens;

        // flush tokens are counted in the upper 32 bits
        this.activeTokens = currentCount - (isFlush ? 4294967296L : 1L);

        // Example: acquireToken(false) gives 1 and sets shutdownRequested, and releaseToken(false)
        // brings the count back to 0, so shutdown runs. A flush acquire and release alone move the
        // count by 4294967296 and do not set the flag.
        if (this.activeTokens <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(DispatcherTask task) {
        OnBackPressedCallbackStack queue = this.taskQueue;
        if (queue == null) {
            queue = new OnBackPressedCallbackStack();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void acquireToken(boolean isFlush) {
        long currentCount = this.activeTokens;

        // flush tokens are counted in the upper 32 bits
        this.activeTokens = currentCount + (isFlush ? 4294967296L : 1L);

        if (!isFlush) {
            this.shutdownRequested = true;
        }
    }

    public final boolean runNextTask() {
        DispatcherTask currentTask;
        OnBackPressedCallbackStack queue = this.taskQueue;
        if (queue != null) {
            // Returns false when there is no queue or it is empty. Otherwise it removes the first
            // task, runs it on this thread and returns true.
            if (queue.isEmpty()) {
                currentTask = null;
            } else {
                currentTask = (DispatcherTask) queue.removeFirst();
            }

            if (currentTask != null) {
                currentTask.run();
                return true;
            }
        }
        return false;
    }

    public abstract long getCoreSize();

    public abstract void shutdown();
}
