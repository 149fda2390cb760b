/*
 * At class load, builds one shared CharsetSetting from UTF-8, or from the platform default charset
 * if that were null. The setting is flagged with whether the chosen charset's name is UTF-8 or one
 * of its aliases.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Utf8Support {
    public static final CharsetSetting utf8Config;

    static {
        int sentinel = CharsetDefaults.SENTINEL;
        Charset utf8 = StandardCharsets.UTF_8;
        if (utf8 == null) {
            utf8 = Charset.defaultCharset();
        }

        String safeName;
        Charset safeCharset;
        if (utf8 == null) {
            safeCharset = Charset.defaultCharset();
        } else {
            safeCharset = utf8;
        }
        safeName = safeCharset.name();

        boolean isUtf8 = isUtf8Alias(safeName);

        utf8Config = new CharsetSetting(utf8, isUtf8);
    }

    public static boolean isUtf8Alias(String charsetName) {
        // Matches the canonical name case-insensitively; otherwise each alias is tested through
        // TaggedPredicate kind 7.
        return StandardCharsets.UTF_8.name().equalsIgnoreCase(
                charsetName
        ) || StandardCharsets.UTF_8.aliases().stream().anyMatch(new TaggedPredicate((byte) 7, charsetName));
    }
}
