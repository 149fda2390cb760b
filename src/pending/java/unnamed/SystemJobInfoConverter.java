/*
 * Builds a ComponentName for WorkManager's SystemJobService from the application context and keeps
 * a shared logging tag. The TypeExpander argument is not stored.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public static final String TAG = LogFactory.tagFor("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context, TypeExpander typeExpander) {
        Context applicationContext = context.getApplicationContext();
        this.componentName = new ComponentName(applicationContext, (Class<?>) SystemJobService.class);
    }
}
