/*
 * Creates wake locks tagged for WorkManager and records each one with its tag in WeakCache.cache.
 * The TAG is built once through WorkManager's Logger prefix.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import androidx.work.Logger;

public abstract class WakeLocks {

   public static final String TAG;

   public static final PowerManager.WakeLock newWakeLock(Context context, String tag) {
        // Throws NullPointerException for a null context; the same check guards the PowerManager
        // lookup below.
        context.getClass();
       PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService("power");
        powerManager.getClass();
       String str = "WorkManager: ".concat(tag);
       // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. For example, tag "sync" is named "WorkManager:
       // sync".
       PowerManager.WakeLock newWakeLock = powerManager.newWakeLock(1, str);
       // Remember every created lock together with its tag.
       synchronized (WeakCache.INSTANCE) {
           WeakCache.cache.put(newWakeLock, str);
       }
      newWakeLock.getClass();
      return newWakeLock;
   }

   static {
      TAG = Logger.tagWithPrefix("WakeLocks");
   }
}
