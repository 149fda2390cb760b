package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import android.util.Log;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

import java.util.Set;

/**
 * Shared small helpers that the app's compiled code calls under this name: string building for
 * messages and toString, and the steps of a data class's hashCode (add a field's hash to the
 * running result, then multiply by the factor); and steps of the Java screens' layouts that their
 * compiled code runs together in one call.
 */
public final class StringHashLayoutHelpers {
    private StringHashLayoutHelpers() {
    }

    /** A spacer [height] dp high, then the value of [state], the next field's text. */
    public static Object ellipsize(Modifier modifier, float height, Composer composer, MutableState state) {
        SpacerKt.Spacer(PaddingModifier.height(modifier, height), composer, 0);
        return state.getValue();
    }

    /** Sets the modifier of the node just emitted, then gives a row child's weight modifier. */
    public static Modifier boxOf(Composer composer, Modifier materialized, Function2 setModifier, float weight, boolean fill) {
        NodeUpdater.set(composer, setModifier, materialized);
        return new LayoutWeightElement(weight, fill);
    }

    /** Ends the node being emitted when [endNode], then a spacer [height] dp high. */
    public static void spacer(Composer composer, boolean endNode, Modifier modifier, float height, Composer target) {
        if (endNode) {
            composer.endNode();
        }
        SpacerKt.Spacer(PaddingModifier.height(modifier, height), target, 0);
    }

    /** Joins the parts' string forms in order. */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** The message followed by the value. */
    public static String concat(int value, String message) {
        return message + value;
    }

    public static String concatWithInt(int value, String message) {
        return message + value;
    }

    public static String prefixed(long value, String message) {
        return message + value;
    }

    public static String appendCount(int count, String prefix) {
        return prefix + count;
    }

    /** message + first + separator + second, as in "endIndex ... was 3 < 5". */
    public static String concatRange(int first, int second, String message, String separator) {
        return message + first + separator + second;
    }

    /** prefix + current + separator + total, as in "读到 3/20". */
    public static String formatProgress(int current, int total, String prefix, String separator) {
        return prefix + current + separator + total;
    }

    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String format(String first, String second, String third) {
        return first + second + third;
    }

    /** A builder that holds first, value, label and text, for the caller to go on appending. */
    public static StringBuilder startBuilder(String first, long value, String label, String text) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(value);
        sb.append(label);
        sb.append(text);
        return sb;
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static void logError(String prefix, String message, String tag) {
        Log.e(tag, prefix + message);
    }

    /** Takes the page out of the set of pages being loaded. */
    public static void releaseLoading(int page, Set<Integer> loading) {
        loading.remove(page);
    }

    /** (result + hash of value) * factor: one step of a generated hashCode. */
    public static int combine(int result, float value, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mixHash(int result, float value, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mixHash(int value, int result, int factor) {
        return (result + value) * factor;
    }

    public static int hashStep(int result, float value, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mixFloat(int result, float value, int factor) {
        return (result + Float.hashCode(value)) * factor;
    }

    public static int mixInt(int value, int result, int factor) {
        return (result + value) * factor;
    }

    public static int hashIntCombine(int value, int result, int factor) {
        return (result + value) * factor;
    }

    /** Sets {@code modifier} on the row node being emitted and gives its next child {@code weight} of the row. */
    public static Modifier setModifierAndWeight(Composer composer, Modifier modifier, Function2 setter, float weight, boolean fill) {
        NodeUpdater.set(composer, setter, modifier);
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill);
    }
}
