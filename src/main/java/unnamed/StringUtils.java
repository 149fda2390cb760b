package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * String helpers of the app's compiled Java code (a suffix made sure of, prefixed values and
 * messages, a logged warning) and the node key-hash update.
 */
public final class StringUtils {
    public static String ensureSuffix(String s, String suffix) {
        return s.endsWith(suffix) ? s : s + suffix;
    }

    /** [prefix] followed by [value], e.g. an error message and the index it is about. */
    public static String prefixed(Object value, String prefix) {
        return prefix + value;
    }

    public static StringBuilder buildMessage(String first, Object second, String third, Object fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth);
    }

    /** Logs [prefix] followed by [message] as a warning under [tag]. */
    public static void logError(String prefix, String message, String tag) {
        LogUtils.INSTANCE.log(prefix, message, tag);
    }

    /** Stores the node's compound key hash with [setter] (the caller has checked that it changed). */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composer.updateRememberedValue(hash);
        composer.apply(value, setter);
    }

    private StringUtils() {
    }
}
