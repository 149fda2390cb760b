/*
 * Handles one callback value according to kind. Kinds 0 to 2 pass a Long to
 * LibraryHelpers.toggleTagSelection along with both states and the preferences. Any other kind
 * treats the value as a Boolean for the reader volume-keys setting, updating volumeKeysState and
 * persisting it under reader_volume_keys through MiscHelpersKt.setAndPersistBoolean.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VolumeKeysPreferenceHandler implements Function1 {
    public final byte kind;
    public final SharedPreferences preferences;
    public final MutableState volumeKeysState;
    public final MutableState invertedVolumeKeysState;

    public VolumeKeysPreferenceHandler(SharedPreferences sharedPreferences, MutableState volumeKeysState, MutableState invertedVolumeKeysState, byte kind) {
        this.kind = kind;
        this.preferences = sharedPreferences;
        this.volumeKeysState = volumeKeysState;
        this.invertedVolumeKeysState = invertedVolumeKeysState;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState invertedVolumeKeysState = this.invertedVolumeKeysState;
        MutableState volumeKeysState = this.volumeKeysState;
        SharedPreferences preferences = this.preferences;
        switch (kind) {
            case 0:
                LibraryHelpers.toggleTagSelection(preferences, volumeKeysState, invertedVolumeKeysState, (Long) obj);
                return unit;
            case 1:
                LibraryHelpers.toggleTagSelection(preferences, volumeKeysState, invertedVolumeKeysState, (Long) obj);
                return unit;
            case 2:
                LibraryHelpers.toggleTagSelection(preferences, volumeKeysState, invertedVolumeKeysState, (Long) obj);
                return unit;
            default:
                // Unboxing a null Boolean here throws NullPointerException, so the non-tag kinds
                // need a non-null argument.
                Boolean newValue = (Boolean) obj;
                boolean newValueBool = newValue;
                MiscHelpersKt.setAndPersistBoolean(volumeKeysState, newValue, preferences, "reader_volume_keys", newValueBool);
                // Turning volume keys off also writes false to the inverted flag, but only when
                // that flag is currently true; turning them on leaves the inverted flag as it was.
                if (!newValueBool && (Boolean) invertedVolumeKeysState.getValue()) {
                    MiscHelpersKt.setAndPersistBoolean(invertedVolumeKeysState, Boolean.FALSE, preferences, "reader_volume_keys_inverted", false);
                }
                return unit;
        }
    }
}
