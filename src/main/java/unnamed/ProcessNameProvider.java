/*
 * Singleton that returns Application.getProcessName, failing with NullPointerException through
 * getClass if the platform yields null.
 */
package unnamed;

import android.app.Application;

/**
 * 进程名提供者。
 */
public final class ProcessNameProvider {

    public static final ProcessNameProvider INSTANCE = new ProcessNameProvider();

    public String processName() {
        String processName = Application.getProcessName();
        processName.getClass();
        return processName;
    }
}
