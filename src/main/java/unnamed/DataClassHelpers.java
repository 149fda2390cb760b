package unnamed;

/**
 * Data-class helpers of SmbSourceDto's hashCode and toString.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** Adds the hash of a non-null string to result and multiplies by factor. */
    public static int hashStringCombine(String value, int result, int factor) {
        return (result + value.hashCode()) * factor;
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    public static void appendStringLongString(StringBuilder builder, String first, long value, String last) {
        builder.append(first);
        builder.append(value);
        builder.append(last);
    }
}
