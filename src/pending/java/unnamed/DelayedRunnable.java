/*
 * Pairs a delay, kept by ScheduledTask, with a Runnable that run() forwards to; toString appends
 * the runnable's text to the base description.
 */
package unnamed;

public final class DelayedRunnable extends ScheduledTask {
    public final Runnable task;

    public DelayedRunnable(long delay, Runnable runnable) {
        super(delay);
        this.task = runnable;
    }

    @Override
    public final void run() {
        this.task.run();
    }

    @Override
    public final String toString() {
        return super.toString() + this.task;
    }
}
