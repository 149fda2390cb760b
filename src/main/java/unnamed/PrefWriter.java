/*
 * Handles a new setting value arriving from the UI, with kind choosing which preference it belongs
 * to. Most kinds cast the argument to Boolean and pass it, along with the state holder, the
 * preferences and a fixed key, to PrefHelpers.setAndPersist. Kinds 8 and 9 instead cast it to Long
 * and pass it with the same preferences and state to LibraryHelpers.removeTagId. Every path
 * returns Unit, so an instance fits a Kotlin (T) -> Unit callback.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores a changed setting in both the UI state and the shared preferences. */
public final class PrefWriter implements Function1 {
    /**
     * Picks the key; any value outside 0 to 14 is handled as reader_volume_keys_inverted.
     */
    public final byte kind;
    public final SharedPreferences prefs;
    /**
     * State holder passed together with prefs to every helper call.
     */
    public final MutableState scope;

    public PrefWriter(SharedPreferences preferences, MutableState state, byte kind) {
        this.kind = kind;
        prefs = preferences;
        scope = state;
    }

    /**
     * Returns Unit.INSTANCE on every path; the required argument type depends on kind.
     */
    @Override
    public final Object invoke(Object it) {
        byte kind = this.kind;
        Unit done = Unit.INSTANCE;
        MutableState scope = this.scope;
        SharedPreferences prefs = this.prefs;
        switch (kind) {
            case 0:
                {
                    // The argument must be a Boolean here; any other type throws
                    // ClassCastException before either helper is called. The same value fills both
                    // value positions of the call.
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "scan_verify_zip_content", enabled);
                    return done;
                }
            case 1:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "auto_refresh", enabled);
                    return done;
                }
            case 2:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "smart_title", enabled);
                    return done;
                }
            case 3:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "t2s_enabled", enabled);
                    return done;
                }
            case 4:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "reader_hw_keys_enabled", enabled);
                    return done;
                }
            case 5:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "hide_all_badges", enabled);
                    return done;
                }
            case 6:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "shelf_title_marquee", enabled);
                    return done;
                }
            case 7:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "tag_filter_and", enabled);
                    return done;
                }
            // Kinds 8 and 9 make the identical removeTagId call with the argument cast to Long; a
            // non-Long argument throws ClassCastException.
            case 8:
                LibraryHelpers.removeTagId(prefs, scope, (Long) it);
                return done;
            case 9:
                LibraryHelpers.removeTagId(prefs, scope, (Long) it);
                return done;
            case 10:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "long_press_save", enabled);
                    return done;
                }
            case 11:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "bookmark_note_enabled", enabled);
                    return done;
                }
            case 12:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "progress_haptic_feedback", enabled);
                    return done;
                }
            case 13:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "home_continue_read", enabled);
                    return done;
                }
            case 14:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "inbook_continue_read", enabled);
                    return done;
                }
            // The default branch catches every kind not listed above, not only 15, so an
            // unexpected kind writes reader_volume_keys_inverted.
            default:
                {
                    Boolean enabled = (Boolean) it;
                    PrefHelpers.setAndPersist(scope, enabled, prefs, "reader_volume_keys_inverted", enabled);
                    return done;
                }
        }
    }
}
