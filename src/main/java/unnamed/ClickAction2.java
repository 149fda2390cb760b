/*
 * Handles a preference click by switching on a byte kind. Each kind writes one SharedPreferences
 * key, and some kinds also change the MutableState passed in. The two-argument constructor fixes
 * the kind to 6.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.content.SharedPreferences;

/**
 * A preference click handler. The byte tag picks which key is written and how the state changes.
 * Kinds 1-3 and 7-8, which nothing creates and which rest on BookDeleteAction/MergeKt (no file holds
 * them), are cut word for word into ClickAction2Unbuilt.txt and throw here.
 */
public final class ClickAction2 implements Action {
    /**
     * This is the kind tag that invoke switches on. Any value outside 0 to 9 takes the default
     * branch, which toggles manage_layout.
     */
    public final byte state;
    public final MutableState valueState;
    public final SharedPreferences preferences;

    public ClickAction2(SharedPreferences prefs, MutableState state, byte flag) {
        this.state = flag;
        this.preferences = prefs;
        this.valueState = state;
    }

    /**
     * Fixes the kind to 6, so invoke runs the personal_note_shown branch.
     */
    public ClickAction2(MutableState valueState, SharedPreferences preferences) {
        state = 6;
        this.valueState = valueState;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke() {
        byte b = this.state;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.valueState;
        SharedPreferences prefs = this.preferences;
        MutableState mutableState = state;
        switch (b) {
            case 0:
                // apply() writes asynchronously. The state is cleared right away and does not wait
                // for the write to reach disk.
                prefs.edit()
                        .putBoolean("hw_keys_tip_dismissed", true)
                        .apply();
                mutableState.setValue(false);
                return unit;
            case 1:
            case 2:
            case 3:
                throw new IllegalStateException("ClickAction2 kind " + b + " has no block");
            // Kinds 4 and 5 differ only in the boolean used for library_sort_asc, true for 4 and
            // false for 5.
            case 4:
                MiscHelpersKt.setAndPersistBoolean(mutableState, true, prefs, "library_sort_asc", true);
                return unit;
            case 5:
                MiscHelpersKt.setAndPersistBoolean(mutableState, false, prefs, "library_sort_asc", false);
                return unit;
            case 6:
                MiscHelpersKt.setAndPersistBoolean(mutableState, true, prefs, "personal_note_shown", true);
                return unit;
            case 7:
            case 8:
                throw new IllegalStateException("ClickAction2 kind " + b + " has no block");
            case 9:
                // Writes the state's current value without changing it. The state must hold a
                // Number, or the cast throws ClassCastException.
                prefs.edit().putInt("haptic_intensity", ((Number) mutableState.getValue()).intValue()).apply();
                return unit;
            default:
                // Flips the state between 0 and 1 as 1 minus the value: 0 becomes 1 and 1 becomes
                // 0, but 3 would become -2. The next line reads the state again after setting it,
                // so the stored value is the flipped one.
                mutableState.setValue(1 - ((Number) mutableState.getValue()).intValue());
                prefs.edit().putInt("manage_layout", ((Number) mutableState.getValue()).intValue()).apply();
                return unit;
        }
    }
}
