package unnamed;

import android.util.Log;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * The node updates of the app's compiled layouts (Compose's Updater): a value is handed to the
 * layout node with its setter only when the node is new or the value differs from the one
 * remembered for it; the composite key hash goes the same way. It is also the base of lambda
 * classes of the given arity.
 */
public abstract class ComposerStore extends Lambda {
    public ComposerStore(int arity) {
        super(arity);
    }

    /** Sets value on the current node through block when it is inserted or the value changed. */
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static void setIfChanged(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    public static void updateKeyHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void applyKeyHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void update(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void updateNode(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void u(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void updateHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void applyCompositeHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void applyCompositeKeyHash(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void setInt(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void applyKey(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void updateValue(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    public static void insertNodeWithKey(int hash, Composer composer, int value, Function2 block) {
        setKeyHash(hash, composer, value, block);
    }

    /**
     * The composite key hash step, called once the caller has found the hash new (the node inserted,
     * or the remembered hash, which it has just read, differs): remembered as the hash, applied with
     * the given value.
     */
    private static void setKeyHash(int hash, Composer composer, int value, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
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
