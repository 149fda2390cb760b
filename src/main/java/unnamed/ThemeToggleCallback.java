/*
 * Handles a Boolean from a settings switch. It writes the value to both the state and the shared
 * preferences, then recreates the activity when one is given. Code 0 persists "is_amoled_dark"
 * through setAndPersistBoolean. Any other code sets "use_custom_color" and forces "dynamic_color"
 * to false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.SharedPreferences;

public final class ThemeToggleCallback implements Function1 {
   public final byte value;
   public final SharedPreferences prefs;
   public final Activity activity;
   public final MutableState state;

   public ThemeToggleCallback(SharedPreferences prefs, Activity activity, MutableState state, byte value) {
      this.value = value;
      this.prefs = prefs;
      this.activity = activity;
      this.state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.value) {
         case 0: {
            Boolean enabled = (Boolean)arg;
            MiscHelpersKt.setAndPersistBoolean(this.state, enabled, this.prefs, "is_amoled_dark", enabled);
            Activity a = this.activity;
            // With a null activity the value is still stored, but nothing is recreated.
            if (a != null) {
               a.recreate();
            }

            return Unit.INSTANCE;
         }
         default: {
            Boolean enabled = (Boolean)arg;
            // The in-memory state is updated before the preferences are written.
            this.state.setValue(enabled);
            // Both keys are set in one editor, so they are applied together; apply() writes to
            // disk asynchronously and does not report errors.
            this.prefs.edit().putBoolean("use_custom_color", enabled.booleanValue()).putBoolean("dynamic_color", false).apply();
            Activity a = this.activity;
            if (a != null) {
               a.recreate();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
