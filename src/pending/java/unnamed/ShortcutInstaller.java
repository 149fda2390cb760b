/*
 * Callback holding one app entry's context, resolve info, enabled flag, label and timestamp. When
 * invoked, it hands them to the shared launch handler and then closes the message it received.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ShortcutInstaller implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean enabled;
    public final String label;
    public final long timestamp;

    public ShortcutInstaller(Context context, ResolveInfo resolveInfo, boolean enabled, String label, long timestamp) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.enabled = enabled;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object message) {
        Message m = (Message) message;
        LaunchHandler installer = AppSettings.launchHandler;
        Context context = this.context;
        ResolveInfo resolveInfo = this.resolveInfo;
        Boolean flag = Boolean.valueOf(this.enabled);
        String label = this.label;
        long timestamp = this.timestamp;
        // The timestamp is passed wrapped in a Constants object, and the flag is boxed as a
        // Boolean.
        Constants constants = new Constants(timestamp);
        installer.invoke(context, resolveInfo, flag, label, constants);
        // The message is closed only after the handler returns, so if the handler throws, it stays
        // open.
        m.close();
        return Unit.INSTANCE;
    }
}
