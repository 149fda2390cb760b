package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string tests and replacements under the names the app's compiled Java calls use. */
public final class StringPredicates {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean contains(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    public static boolean stringEquals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** Every occurrence of [oldValue] in [s] replaced, case-sensitively. */
    public static String replace(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static String replaceChar(String s, char oldChar, char newChar) {
        return StringsKt.replace(s, oldChar, newChar, false);
    }

    public static Integer toIntOrNull(String s) {
        return StringsKt.toIntOrNull(s);
    }

    public static Integer toIntOrNullWithRadix(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }

    public static Integer parseIntOrNull(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }

    private StringPredicates() {
    }
}
