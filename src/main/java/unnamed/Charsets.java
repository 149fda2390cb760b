/*
 * Resolves three standard charsets once at class load and exposes them as constants; the three
 * UTF-16 lookups run too, but their results are dropped.
 */
package unnamed;

import java.nio.charset.Charset;

public final class Charsets {
    public static final Charsets INSTANCE = new Charsets();
    public static final Charset ISO_8859_1;
    public static final Charset US_ASCII;
    public static final Charset UTF_8;

    static {
        Charset forName = Charset.forName("UTF-8");
        // getClass() acts as a null check on the lookup result before it is stored.
        forName.getClass();
        UTF_8 = forName;
        Charset.forName("UTF-16");
        Charset.forName("UTF-16BE");
        Charset.forName("UTF-16LE");
        Charset forName2 = Charset.forName("US-ASCII");
        forName2.getClass();
        US_ASCII = forName2;
        Charset forName3 = Charset.forName("ISO-8859-1");
        forName3.getClass();
        ISO_8859_1 = forName3;
    }
}
