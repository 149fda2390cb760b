/*
 * Packs the arguments of one of two preference-writing actions so they can run later as a
 * no-argument Kotlin function that returns Unit. Each constructor sets kind and fills the shared
 * untyped fields, and invoke casts those fields back to the types that kind needs. A kind that
 * neither constructor sets ends in IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Runs one of two actions, chosen by the constructor used. Kind 0 saves a custom color, kind 1
 * saves an orientation. (Kind 2, a copy of kotlinx-datetime's parse error message, is cut into
 * PreferenceActionTaskLibraryCopies.txt.)
 */
public final class PreferenceActionTask implements Function0 {
    public final byte kind;
    public final Object input;
    public final int value;
    public final Object context;
    public final Object state;

    /**
     * Only the order of the int and SharedPreferences parameters tells this constructor apart from
     * the kind 1 constructor.
     */
    public PreferenceActionTask(SharedPreferences input, int value, Activity context, MutableState state) {
        this.kind = 0;
        this.input = input;
        this.value = value;
        this.context = context;
        this.state = state;
    }

    public PreferenceActionTask(int value, SharedPreferences input, Context context, MutableState state) {
        this.kind = 1;
        this.value = value;
        this.input = input;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object unit = kotlin.Unit.INSTANCE;
        Object state = this.state;
        int value = this.value;
        Object context = this.context;
        Object input = this.input;

        switch (kind) {
            case 0: {
                SharedPreferences prefs = (SharedPreferences) input;
                Activity activity = (Activity) context;
                MutableState mState = (MutableState) state;
                // The color, the custom-color switch and the cleared dynamic-color switch go in
                // one editor, so apply() writes all three together in the background.
                prefs.edit()
                        .putInt("custom_color", value)
                        .putBoolean("use_custom_color", true)
                        .putBoolean("dynamic_color", false)
                        .apply();
                // The state is set before recreate(). A null activity saves the color and state
                // but skips the restart.
                mState.setValue(Boolean.TRUE);
                if (activity != null) activity.recreate();
                return unit;
            }
            case 1: {
                SharedPreferences prefs = (SharedPreferences) input;
                Context ctx = (Context) context;
                ((MutableState) state).setValue(value);
                // The state changes before the preference is written. A context that is not an
                // Activity gets the saved value but no orientation request.
                prefs.edit().putInt("app_orientation", value).apply();
                Activity activity = ctx instanceof Activity ? (Activity) ctx : null;
                if (activity != null) {
                    // The Android constants are -1 for unspecified, 0 for landscape and 1 for
                    // portrait. So value 1 maps to 1, value 2 maps to 0, and any other value, such
                    // as 0, maps to -1.
                    int targetOrientation = -1;
                    if (value == 1) {
                        targetOrientation = 1;
                    } else if (value == 2) {
                        targetOrientation = 0;
                    }
                    activity.setRequestedOrientation(targetOrientation);
                }
                return unit;
            }
        }
        throw new IllegalStateException("kind " + kind);
    }
}
