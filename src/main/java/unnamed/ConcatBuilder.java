package unnamed;

/** String building of the compiled screens' labels and toString methods. */
public final class ConcatBuilder {
    private ConcatBuilder() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** prefix + value + suffix, as in "图片文件夹 · 12 张". */
    public static String joinWithInt(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** first + a + second + b + end, as in "处理中：3/20 页". */
    public static String join(String first, int a, String second, int b, String end) {
        return first + a + second + b + end;
    }

    public static String appendStringAndChar(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
