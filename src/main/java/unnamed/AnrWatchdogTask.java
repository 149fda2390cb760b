package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Body of the "AnrWatchdog" thread that App starts. Every check interval it posts a tick to the
 * main thread; a tick still unanswered after the timeout is a stall, recorded once with the main
 * thread's stack in anr_log.txt under the external files directory, where the diagnostics report
 * reads it.
 */
public final class AnrWatchdogTask implements Runnable {
    public final long checkIntervalMs;
    public final Handler mainHandler;
    public final long timeoutMs;
    public final Context context;

    public AnrWatchdogTask(long checkIntervalMs, Handler mainHandler, long timeoutMs, Context context) {
        this.checkIntervalMs = checkIntervalMs;
        this.mainHandler = mainHandler;
        this.timeoutMs = timeoutMs;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            while (true) {
                AtomicBoolean answered = new AtomicBoolean(false);
                mainHandler.post(() -> answered.set(true));
                Thread.sleep(timeoutMs);
                if (!answered.get()) {
                    record();
                    // One record per stall: wait for the main thread before arming again.
                    while (!answered.get()) {
                        Thread.sleep(checkIntervalMs);
                    }
                }
                Thread.sleep(checkIntervalMs);
            }
        } catch (InterruptedException e) {
            // The thread ends with the process.
        }
    }

    private void record() {
        Thread main = Looper.getMainLooper().getThread();
        StringBuilder text = new StringBuilder("main thread blocked > " + timeoutMs + " ms at " + System.currentTimeMillis() + "\n");
        for (StackTraceElement element : main.getStackTrace()) {
            text.append("    at ").append(element).append('\n');
        }
        Log.w("AnrWatchdog", text.toString());
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "anr_log.txt"), true))) {
            out.print(text);
        } catch (Exception ignored) {
        }
    }
}
