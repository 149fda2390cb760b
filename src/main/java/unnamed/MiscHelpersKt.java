/*
 * Static helpers used by other classes, none keeping state of its own. There are Compose shortcuts
 * that emit a fixed-height Spacer and return a size or width value, and StringBuilder
 * concatenations with fixed argument orders. There are also SharedPreferences-backed boolean
 * state, cleanup of resource-like objects by runtime type, and small code-to-value mappings. The
 * builder variants change the StringBuilder the caller passes in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.sydedex.elroro.image.ImageSource;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/*内联工具函数集合：字符串拼接、偏好读写与资源关闭等。*/
public abstract class MiscHelpersKt {

    /**
     * Maps 1..4 to 0..3, so 3 gives 2; any other input reaches throw null, which throws
     * NullPointerException.
     */
    public static byte mapIndexToCode(int i) {
        if (i == 1) {
            return 0;
        } else if (i == 2) {
            return 1;
        } else if (i == 3) {
            return 2;
        } else if (i == 4) {
            return 3;
        }
        throw null;
    }

    /**
     * Adds seed to the long's hash, then multiplies. With Long.hashCode(x)=5, seed 62 and
     * multiplier 31, the result is (5+62)*31=2077; int overflow wraps.
     */
    public static int hashCombine(long x, int seed, int multiplier) {
        return (Long.hashCode(x) + seed) * multiplier;
    }

    /**
     * Emits a Spacer of the given height into the current composition as a side effect, then
     * returns value as an sp TextUnit packed in a long. It must be called from composable code, at
     * the point where the Spacer belongs.
     */
    public static long applyLayerAndGet(Modifier modifierCompanion, float padding, Composer composer, int value) {
        SpacerKt.Spacer(PaddingModifier.height(modifierCompanion, padding), composer, 0);
        return TextUnitKt.getSp(value);
    }

    /**
     * Emits the same Spacer as applyLayerAndGet, but returns fillCompanion widened to fillFraction
     * of the available width. The two Modifier arguments are used independently of each other.
     */
    public static Modifier applyTransformedModifier(Modifier paddingCompanion, float horizontal, Composer composer, Modifier fillCompanion, float fillFraction) {
        SpacerKt.Spacer(PaddingModifier.height(paddingCompanion, horizontal), composer, 0);
        return SizeKt.fillMaxWidth(fillCompanion, fillFraction);
    }

    /**
     * Seeds the state once from prefs and stores it in the composer's remembered slot. Structural
     * equality means setting an equal value is not a change. Later preference edits are not
     * observed, so writes that must last also have to update prefs, as setAndPersistBoolean does.
     */
    public static MutableState getBooleanState(SharedPreferences prefs, String key, boolean defaultValue, Composer composer) {
        MutableState state = SnapshotStateKt.mutableStateOf(prefs.getBoolean(key, defaultValue), SnapshotStateKt.structuralEqualityPolicy());
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * Produces prefix + value + suffix, so (3, "p=", ";") gives "p=3;"; joinWithLong does the same
     * for a long.
     */
    public static String joinWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String joinWithLong(long valueA, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(valueA);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends to the caller's builder and returns its whole content. Text already in the builder
     * is part of the result, and the builder stays modified.
     */
    public static String appendLongAndString(long valueA, String valueB, StringBuilder builder) {
        builder.append(valueA);
        builder.append(valueB);
        return builder.toString();
    }

    /**
     * Alternates text and numbers in argument order, so ("w=", 4, ", h=", 7, ")") gives "w=4,
     * h=7)".
     */
    public static String joinFiveParts(String a, int b, String c, int d, String e) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder.toString();
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendStringAndChar(StringBuilder builder, String fieldName, char fillChar) {
        builder.append(fieldName);
        builder.append(fillChar);
        return builder.toString();
    }

    public static String appendThreeStrings(StringBuilder target, String start, String prefix, String value) {
        target.append(start);
        target.append(prefix);
        target.append(value);
        return target.toString();
    }

    public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char value) {
        builder.append(flag);
        builder.append(value);
        return builder.toString();
    }

    public static String appendBooleanAndString(StringBuilder builder, boolean flag, String value) {
        builder.append(flag);
        builder.append(value);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithInt(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder newBuilderWithLong(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder newBuilderFromParts(String label, int A, String separator, int B, String suffix) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(A);
        builder.append(separator);
        builder.append(B);
        builder.append(suffix);
        return builder;
    }

    /**
     * Writes x, space, y and timeSuffix, in that order, into the caller's builder and returns
     * nothing; the caller reads the text later.
     */
    public static void appendIntsAndStrings(int x, int y, String space, String timeSuffix, StringBuilder builder) {
        builder.append(x);
        builder.append(space);
        builder.append(y);
        builder.append(timeSuffix);
    }

    /**
     * The in-memory value and the persisted flag come from separate arguments, so they can differ.
     * apply() updates the preference in memory at once and writes it to disk in the background.
     */
    public static void setAndPersistBoolean(MutableState state, Boolean value, SharedPreferences prefs, String preferenceKey, boolean persistedValue) {
        state.setValue(value);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(preferenceKey, persistedValue).apply();
    }

    /**
     * The count is read from counter but written to target.
     */
    public static void addAndSet(MutableIntState counter, int delta, MutableIntState target) {
        // Int overflow wraps. When counter and target are the same object this is an in-place add,
        // so 4 with delta 2 becomes 6.
        int nextValue = counter.getIntValue() + delta;
        target.setIntValue(nextValue);
    }

    /**
     * Releases the object by runtime type, checked in this order. An AutoCloseable object always
     * takes the first branch even if a later type also matches, and an object matching none throws
     * IllegalArgumentException.
     */
    public static void closeSource(ImageSource imageSource) throws Exception {
        boolean terminated;
        if (imageSource instanceof AutoCloseable) {
            imageSource.close();
            return;
        } else if (imageSource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) imageSource;
            // The shared common pool is returned from untouched.
            if (executor == ForkJoinPool.commonPool()) {
                return;
            }
            terminated = executor.isTerminated();
            if (!terminated) {
                executor.shutdown();
                boolean interrupted = false;
                // Waits in one-day slices until the executor reports termination. The first
                // interrupt escalates to shutdownNow, later ones only repeat the wait.
                while (!terminated) {
                    try {
                        terminated = executor.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException interruptedException) {
                        if (!interrupted) {
                            executor.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Restores the interrupt status swallowed during the wait so callers further up
                // can still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
            return;
        } else if (imageSource instanceof TypedArray) {
            ((TypedArray) imageSource).recycle();
            return;
        } else if (imageSource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) imageSource).release();
            return;
        } else if ((Object) imageSource instanceof MediaDrm) {
            ((MediaDrm) (Object) imageSource).release();
            return;
        }
         throw new IllegalArgumentException();
    }

    public static boolean containsIntKey(int key, ConcurrentHashMap map) {
        // Boxing creates a new Integer, but map lookup uses equals, so a stored key with the same
        // int value matches.
        Integer keyObj = new Integer(key);
        return map.containsKey(keyObj);
    }

    /**
     * Codes 1..6 map to fixed names, so 3 gives "UNMETERED"; any other code returns the
     * four-letter string "null", not a null reference.
     */
    public static String networkTypeName(int type) {
        switch (type) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "CONNECTED";
            case 3:
                return "UNMETERED";
            case 4:
                return "NOT_ROAMING";
            case 5:
                return "METERED";
            case 6:
                return "TEMPORARILY_UNMETERED";
            default:
                return "null";
        }
    }

    /**
     * spacerThenTextSize and spacedColor both delegate unchanged to applyLayerAndGet, so both emit
     * the Spacer and return an sp TextUnit.
     */
    public static long spacerThenTextSize(Modifier modifier, float height, Composer composer, int sp) {
        return applyLayerAndGet(modifier, height, composer, sp);
    }

    public static long spacedColor(Modifier modifier, float height, Composer composer, int sp) {
        return applyLayerAndGet(modifier, height, composer, sp);
    }
}
