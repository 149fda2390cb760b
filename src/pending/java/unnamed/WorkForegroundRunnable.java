/*
 * Runnable that completes its own future at once unless the work is expedited and the device is
 * below API 31. In that case it hands a step to the serial executor and attaches a listener to a
 * fresh intermediate future. Both callbacks receive this runnable and that intermediate future.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {
    public static final String TAG = LogFactory.tagFor("WorkForegroundRunnable");
    public final Context context;
    public final CodepointTrieBuilder executorHolder;
    public final ForegroundNotifier foregroundUpdater;
    /**
     * Created per instance; run() sets it to null directly on the immediate path.
     */
    public final SettableResultFuture future = new SettableResultFuture();
    public final WorkSpecInfo workSpec;
    public final WorkerHandle workerRunner;

    public WorkForegroundRunnable(Context context, WorkSpecInfo workSpec, ForegroundNotifier foregroundUpdater, WorkerHandle workerRunner, CodepointTrieBuilder executorHolder) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.workerRunner = workerRunner;
        this.executorHolder = executorHolder;
    }

    @Override // java.lang.Runnable
    public void run() {
        HandlerExecutor executor = (HandlerExecutor) this.executorHolder.serialExecutor;
        // Below API 31 flagged work goes through the foreground step; otherwise it completes right away.
        if (this.workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            ResultFuture result = new SettableResultFuture();
            executor.execute(new DelayCallback(this, result, (byte) 11));
            // The listener runs on the same serial executor as the step.
            result.addListener(new TaskCallback(this, result, (byte) 5), executor);
            return;
        }
        this.future.set(null);
    }
}
