/*
 * Evaluates one of several transfer curves chosen by the curve byte, and offers static helpers
 * that build a message and throw. transform applies the sRGB formulas directly for codes 13 and
 * 14, and delegates codes 15 to 17 and every other code to lookups in CurveTables. INSTANCE
 * carries code 0, so it takes the default cubic lookup over the inverse table. Every static helper
 * ends by throwing, so none of them returns normally.
 */
package unnamed;

import java.io.IOException;
import java.util.NoSuchElementException;
import kotlinx.serialization.UnknownFieldException;

public final class TransferCurve implements DoubleTransform, Cancellable {
    public final byte curve;
    public static final TransferCurve INSTANCE = new TransferCurve((byte) 0);

    public TransferCurve(byte curve) {
        this.curve = curve;
    }

    public static void throwNoValue() {
        throw new DownloadException(0);
    }

    public static void throwUnknownFieldIndex(int index) {
        throw new UnknownFieldException(index);
    }

    public static void throwIndexOutOfBounds(int start, int end, Object value) {
        throw new IndexOutOfBoundsException(new StringBuilder(start).append(value).append(end).toString());
    }

    /**
     * The message is prefix, index, value, offset and a closing parenthesis, so prefix "bad ("
     * with 3, "x", 7 gives "bad (3x7)".
     */
    public static void throwIllegalArgumentAt(int index, int offset, Object value, String prefix) {
        String message = new StringBuilder(prefix).append(index).append(value).append(offset).append(')').toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwExtractFailed(int index, Object name) {
        throw new IllegalStateException("Extract archive content " + index + " (name=" + name + ") failed!");
    }

    public static void throwIllegalArgumentIndex(int index, String prefix) {
        String message = new StringBuilder(prefix).append(index).append('.').toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgument(Object value) {
        throw new IllegalArgumentException(value.toString());
    }

    public static void throwIllegalStateAt(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIndexError(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateMessage(String prefix, Object first, Object second) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwRuntimeErrorWithParens(String prefix, Object first, Object second, Object third) {
        throw new RuntimeErrorWrapper(new StringBuilder(prefix).append(first).append(second).append(third).append(')').toString());
    }

    /**
     * ch is narrowed to a char and appended as a character, not a number, so 41 appends ')'.
     */
    public static void throwIllegalArgumentChar(String prefix, Object first, Object second, Object third, int ch) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).append((char)ch).toString());
    }

    /**
     * Appends value to the caller's builder, so that builder is left changed when the exception
     * leaves.
     */
    public static void throwIllegalArgumentBuilder(StringBuilder builder, int value) {
        builder.append(value);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwEmptyValue() {
        throw new DownloadException(0);
    }

    public static void throwRuntimeWithPrefix(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentSuffixes(String prefix, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalStateQuoted(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append('\'').toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentMessage(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwRuntimeError(String prefix, Object first, Object second, Object third) {
        throw new RuntimeErrorWrapper(new StringBuilder(prefix).append(first).append(second).append(third).toString());
    }

    /**
     * Throws a checked IOException without a throws clause: it is caught at once and rethrown
     * through sneakyThrow.
     */
    public static void throwIoException(Object value, String prefix) {
        try {
            throw new IOException(new StringBuilder(prefix).append(value).toString());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    /**
     * Codes 13 and 14 take the magnitude, apply the curve and restore the sign with copySign, so
     * f(-x) = -f(x).
     */
    @Override
    public double transform(double value) {
        double absolute;
        switch (this.curve) {
            case (byte) 13:
                // Linear to sRGB-encoded, keeping the sign
                if (value < 0.0) {
                    absolute = -value;
                } else {
                    absolute = value;
                }
                // At or above the threshold this equals 1.055 * x^(1/2.4) - 0.055, and below it
                // 12.92 * x. For example, 0.002 is under the threshold and becomes 0.02584.
                return Math.copySign(absolute >= 0.0031308049535603718 ? (Math.pow(absolute, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 : absolute / 0.07739938080495357, value);
            case (byte) 14:
                // sRGB-encoded to linear, keeping the sign
                if (value < 0.0) {
                    absolute = -value;
                } else {
                    absolute = value;
                }
                // At or above 0.04045 this is ((x + 0.055) / 1.055)^2.4, and below it x / 12.92.
                // For example, -0.5 takes the power branch on 0.5 and becomes about -0.214.
                return Math.copySign(absolute >= 0.04045 ? Math.pow(0.9478672985781991 * absolute + 0.05213270142180095, 2.4) : absolute * 0.07739938080495357, value);
            case (byte) 15:
                float[] table = CurveTables.table;
                return CurveTables.lookupLinear(CurveTables.forwardTable, value);
            case (byte) 16:
                float[] forwardTable = CurveTables.table;
                return CurveTables.lookupForward(CurveTables.forwardTable, value);
            case (byte) 17:
                float[] inverseTable = CurveTables.table;
                return CurveTables.lookupInverse(CurveTables.inverseTable, value);
            // Any code not listed above, including 0, ends here.
            default:
                float[] cubicTable = CurveTables.table;
                return CurveTables.lookupCubic(CurveTables.inverseTable, value);
        }
    }

    @Override
    public void cancel() {
        return;
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable passes through unwrapped
     * and callers need not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
