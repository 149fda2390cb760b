/*
 * Sets the pending-intent background activity start mode on the given ActivityOptions and returns
 * what that setter returns.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions allowBackgroundStart(ActivityOptions activityOptions) {
        // 1 = MODE_BACKGROUND_ACTIVITY_START_ALLOWED
        return activityOptions.setPendingIntentBackgroundActivityStartMode(1);
    }

    public static void noop() {
    }
}
