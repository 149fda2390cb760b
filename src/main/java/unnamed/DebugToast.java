/*
 * Shows a toast only while App.instance is set and the app info carries the debuggable flag;
 * otherwise the message is dropped.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dorvatix.App;

/** Short diagnostic toasts, shown from any thread, only in a debuggable build. */
public final class DebugToast {
    private DebugToast() {
    }

    public static void show(String message) {
        Context context = App.instance;
        if (context == null || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        // Toasts need a looper thread, so posting to the main looper lets callers on background
        // threads use show.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
    }
}
