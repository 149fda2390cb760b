package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide state and the startup diagnostics log (files/diag_stages.txt, which the diagnostics
 * export reads and DiagnosticsTrimmer keeps short).
 */
public final class AppState {
    /** Held while the diagnostics log is written or trimmed. */
    public static final Object diagLock = new Object();

    /** The app's files directory, stored by App.onCreate. */
    public static File appFilesDir;

    /** Key handler of the open reader; MainActivity offers it every key event first. */
    public static ComposeInvoker keyHandler;

    /** Cleared by ResourceReleaser when its owner is disposed. */
    public static Object sharedScope;

    /** Appends one time-stamped line to files/diag_stages.txt; a failing write is ignored. */
    public static void appendLog(Context context, String message) {
        try {
            String time = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            synchronized (diagLock) {
                try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "diag_stages.txt"), true)) {
                    writer.write(time + " " + message + "\n");
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void writeDebugLog(Context context, String message) {
        appendLog(context, message);
    }
}
