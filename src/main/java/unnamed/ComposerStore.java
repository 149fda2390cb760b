package unnamed;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * The base of lambda classes of the given arity; it also holds string, log and state helpers of
 * the app's generated code.
 */
public abstract class ComposerStore extends Lambda {
    public ComposerStore(int arity) {
        super(arity);
    }

    /** The strings of a joined key, e.g. kind "\0" location "\0" path. */
    public static String join(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** first + separator + second, as in "parent.child". */
    public static String join(char separator, String first, String second) {
        return first + separator + second;
    }

    // String building of the generated toString methods: the builder, the last value, the closing text.
    public static String appendAndClose(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendClosing(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendIntWithSuffix(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finish(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWith(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWithFloat(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String finishWithChar(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String closeBracket(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String o(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String appendLastAndBuild(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /** The number followed by its unit, e.g. "12 本" or "3列". */
    public static String concat(int value, String suffix) {
        return value + suffix;
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }

    public static String format(int value, String suffix) {
        return value + suffix;
    }

    public static int hashOf(Object value) {
        return Objects.hashCode(value);
    }

    public static void log(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** The failure for a state the caller's contract rules out; the caller throws it. */
    public static IllegalStateException d(String message) {
        return new IllegalStateException(message);
    }

    public static MutableState mutableStateOf(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
