package unnamed;

/** String helpers of the app's compiled Java code: a suffix made sure of. */
public final class StringUtils {
    public static String ensureSuffix(String s, String suffix) {
        return s.endsWith(suffix) ? s : s + suffix;
    }

    private StringUtils() {
    }
}
