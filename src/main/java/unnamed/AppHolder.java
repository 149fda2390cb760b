package unnamed;

import android.content.Context;

/**
 * The application context.
 */
public final class AppHolder {
    /** The application context, set first thing at startup. */
    public static Context context;

    private AppHolder() {
    }
}
