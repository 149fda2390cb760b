package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * The base of lambda classes of the given arity; it also holds the string building of the
 * generated toString methods and a number's text with its unit.
 */
public abstract class ComposerStore extends Lambda {
    public ComposerStore(int arity) {
        super(arity);
    }

    // String building of the generated toString methods: the builder, the last value, the closing text.
    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndClose(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The number followed by its unit, e.g. "12 本" or "3列". */
    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }
}
