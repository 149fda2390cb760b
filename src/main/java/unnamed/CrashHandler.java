package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The process-wide uncaught-exception handler that App installs. Each crash is written with its
 * stack trace to crash_logs/crash_TIME.txt under the external files directory (the files directory
 * when there is none), where the diagnostics report and the startup cleanup look for it; then the
 * handler installed before this one gets the crash.
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        this.context = context;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            File external = context.getExternalFilesDir(null);
            File dir = new File(external == null ? context.getFilesDir() : external, "crash_logs");
            dir.mkdirs();
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, "crash_" + System.currentTimeMillis() + ".txt")))) {
                out.println("thread: " + thread.getName());
                throwable.printStackTrace(out);
            }
        } catch (Throwable ignored) {
        }
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), throwable);
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
