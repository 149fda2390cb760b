/*
 * Static wrappers that each forward to one platform call: the media store generation of the
 * "external" volume, the process exit-reason history, two fixed system-bar behavior values on a
 * WindowInsetsController, and one SDK extension version. The class holds no state, so callers use
 * the static methods directly.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.WindowInsetsController;

import java.util.List;

public abstract class ApiCompat {
    public static long getMediaGeneration(Context context) {
        return MediaStore.getGeneration(context, "external");
    }

    /**
     * Returns a raw List because the element type is not declared here; the null and zero
     * arguments go to the platform unchanged.
     */
    public static List getProcessExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setSystemBarsBehaviorDefault(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(1);
    }

    public static int getSdkExtensionVersionS() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static void setSystemBarsBehaviorTransient(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
