/*
 * Decides whether the current process is the app's main process by finding the current process
 * name and comparing it with the application info's processName. On API 28 and above the name
 * comes from ProcessNameProvider. Below that, it tries ActivityThread.currentProcessName by
 * reflection and, if that gives no name, scans the running app processes for the current pid. A
 * name that cannot be found stays null, so the result is false unless the application's
 * processName is also null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Iterator;

public abstract class ProcessUtils {
    public static final String TAG;

    static {
        TAG = LogFactory.createLogger("ProcessUtils");
    }

    public static final boolean isMainProcess(Context context, ProcessFilter processFilter) {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo;
        // Both arguments are null-checked up front; processFilter is not otherwise used here.
        context.getClass();
        processFilter.getClass();
        String processName = null;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = ProcessNameProvider.INSTANCE.processName();
        } else {
            try {
                // The class is loaded without initialization, and setAccessible allows the hidden
                // method to be called; invoking with a null receiver relies on the method being
                // static.
                Method declaredMethod = Class.forName("android.app.ActivityThread", false, ClassLoaderAnchor.class.getClassLoader()).getDeclaredMethod("currentProcessName", new Class[0]);
                declaredMethod.setAccessible(true);
                Object invoke = declaredMethod.invoke(null, new Object[0]);
                invoke.getClass();
                if (invoke instanceof String) {
                    processName = (String) invoke;
                }
            } catch (Throwable th) {
                if (LogFactory.getLogger().level <= 3) {
                    Log.d(TAG, "Unable to check ActivityThread for processName", th);
                }
            }
            // Fall back to the running process list only when reflection gave no name
            if (processName == null) {
                int myPid = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                systemService.getClass();
                Iterable runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
                // getRunningAppProcesses can return null, in which case the name stays null.
                if (runningAppProcesses != null) {
                    Iterator it = runningAppProcesses.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reaching the end of the list without a pid match leaves the info
                            // null.
                            runningAppProcessInfo = null;
                            break;
                        }
                        runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) it.next();
                        if (runningAppProcessInfo.pid == myPid) {
                            break;
                        }
                    }
                    ActivityManager.RunningAppProcessInfo runningAppProcessInfo2 = runningAppProcessInfo;
                    if (runningAppProcessInfo2 != null) {
                        processName = runningAppProcessInfo2.processName;
                    }
                }
            }
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(processName, context.getApplicationInfo().processName);
    }
}
