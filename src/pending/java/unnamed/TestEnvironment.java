/*
 * Creates a RobolectricEnvironment once at class load when the lowercased build fingerprint equals
 * robolectric, and leaves instance null on any other device.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public abstract class TestEnvironment {
    public static final RobolectricEnvironment instance;

    static {
        RobolectricEnvironment robolectricEnvironment;
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        String lowerCase = Build.FINGERPRINT.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        if (lowerCase.equals("robolectric")) {
            robolectricEnvironment = new RobolectricEnvironment();
        } else {
            robolectricEnvironment = null;
        }
        instance = robolectricEnvironment;
    }
}
