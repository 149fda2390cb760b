package unnamed;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * Kotlin's string functions (and the node key-hash update) under the names and argument orders
 * the app's compiled Java calls use: a leading char is the delimiter, followed by the string and
 * the value given when the delimiter is missing.
 */
public final class StringUtils {
    /** substringAfterLast under the name the compiled calls use. */
    public static String j1(char delimiter, String s, String missing) {
        return substringAfterLast(delimiter, s, missing);
    }

    public static String substringAfterLast(char delimiter, String s, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    public static String substringAfterLast(String s, String delimiter, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    public static String substringBeforeLast(char delimiter, String s, String missing) {
        return StringsKt.substringBeforeLast(s, delimiter, missing);
    }

    public static String substringBeforeLast(String s, String delimiter, String missing) {
        return StringsKt.substringBeforeLast(s, delimiter, missing);
    }

    /** The part after the last [delimiter]. */
    public static String lastSegment(char delimiter, String s, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    /** The part before the last [delimiter], e.g. a file name without its extension. */
    public static String toDotted(char delimiter, String s, String missing) {
        return StringsKt.substringBeforeLast(s, delimiter, missing);
    }

    /** The part before the first [delimiter]. */
    public static String splitHead(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String removePrefix(String s, String prefix) {
        return StringsKt.removePrefix(s, prefix);
    }

    public static String ensureSuffix(String s, String suffix) {
        return s.endsWith(suffix) ? s : s + suffix;
    }

    public static String trimEnd(String s, char... chars) {
        return StringsKt.trimEnd(s, chars);
    }

    public static String trimTrailing(String s, char c) {
        return StringsKt.trimEnd(s, new char[]{c});
    }

    public static CharSequence trim(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static String truncate(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String take(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String takeFirst(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean hasPrefix(String s, String prefix) {
        return StringsKt.startsWith(s, prefix, false);
    }

    public static boolean startsWithChar(CharSequence s, char c) {
        return StringsKt.startsWith(s, c, false);
    }

    public static boolean endsWithChar(CharSequence s, char c) {
        return StringsKt.endsWith(s, c, false);
    }

    public static boolean containsChar(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }

    public static char firstChar(CharSequence s) {
        return StringsKt.first(s);
    }

    /** indexOf with the start and case flag given; [mask] marks the defaulted ones. */
    public static int indexOf(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** split by [delimiters], case-sensitively and without a limit (the [mask] defaults). */
    public static List<String> split(CharSequence s, char[] delimiters, int mask) {
        return StringsKt.split(s, delimiters, false, 0);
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
