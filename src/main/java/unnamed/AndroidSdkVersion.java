/*
 * Reads the Android platform's SDK_INT once by reflection when the class loads, keeping it in
 * sdkVersion only if it is a positive Integer; any failure, such as the class being absent, leaves
 * null.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer sdkVersion;

    static {
        Integer numValueOf;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            numValueOf = null;
            if (obj instanceof Integer) {
                numValueOf = (Integer) obj;
            }
        } catch (Throwable ignored) {
            numValueOf = null;
        }
        sdkVersion = (numValueOf == null || numValueOf.intValue() <= 0) ? null : numValueOf;
    }
}
