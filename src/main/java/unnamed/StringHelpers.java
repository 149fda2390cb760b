package unnamed;

import kotlin.text.StringsKt;

/** Kotlin's string helpers in the argument order the app's compiled code calls them with. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static String substringAfterLast(char delimiter, String text, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(char delimiter, String text, String missing) {
        return StringsKt.substringBefore(text, delimiter, missing);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static String trimChar(String text, char trimmed) {
        return StringsKt.trim(text, new char[]{trimmed});
    }
}
