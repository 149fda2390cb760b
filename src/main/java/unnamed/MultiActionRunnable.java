/*
 * Deferred action whose behavior is chosen by the kind byte; it carries an int value and two
 * loosely typed objects whose real types depend on kind. The three constructors take the same
 * fields in different parameter orders. invoke casts target and extra for the chosen kind and then
 * does that kind's work. That work is saving a theme or layout preference, updating Compose state,
 * chaining two callbacks, or applying a preload override. Every branch that completes returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.Unit;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dorvatix.sr.SrCore;
import com.dorvatix.sr.SrSettings;

import java.io.IOException;

public final class MultiActionRunnable implements ActionCallback {
   /**
    * Selects the branch in invoke; any value not listed there, including negative bytes and values
    * from 10 up, reaches the preload branch.
    */
   public final byte kind;
   public final int value;
   public final Object target;
   public final Object extra;

   public MultiActionRunnable(int value, Object target, Object extra, byte kind) {
      this.kind = kind;
      this.value = value;
      this.target = target;
      this.extra = extra;
   }

   public MultiActionRunnable(Object target, int value, Object extra, byte kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
      this.extra = extra;
   }

   public MultiActionRunnable(Object target, Object extra, int value, byte kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object target = this.target;
      int value = this.value;
      switch (kind) {
      case 0: {
         SharedPreferences preferences = (SharedPreferences) target;
         Activity activity = (Activity) extra;
         // A fixed theme is saved together with both color flags cleared; apply writes the change
         // in the background.
         preferences.edit().putInt("app_theme", value).putBoolean("dynamic_color", false).putBoolean("use_custom_color", false).apply();
         // Recreating the activity makes the new theme show on the current screen; with a null
         // activity the preference is only saved.
         if (activity != null) {
            activity.recreate();
         }
         return unit;
      }
      case 1:
      case 2:
      case 4:
      case 5:
      case 7:
         // These kinds are cut out (see MultiActionRunnableLibraryCopies.txt and
         // MultiActionRunnableUnbuilt.txt); nothing in the build creates them (kind 5 only the
         // pending DispatchLambda5).
         throw new IllegalStateException("kind " + kind);
      case 3: {
         SharedPreferences preferences = (SharedPreferences) target;
         ((MutableState) extra).setValue(value);
         // The visible state is updated first, and layout_mode is persisted afterwards.
         preferences.edit().putInt("layout_mode", value).apply();
         return unit;
      }
      case 6: {
         Function1 callback = (Function1) target;
         ActionCallback action = (ActionCallback) extra;
         // The callback receives the value before the follow-up action runs.
         callback.invoke(value);
         action.invoke();
         return unit;
      }
      case 8:
         ((ComposeInvoker) target).invoke((Payload) extra, value);
         return unit;
      case 9: {
         MutableState state = (MutableState) target;
         MutableState other = (MutableState) extra;
         state.setValue(value);
         // Stores the value in one state and clears the other to null in the same call.
         other.setValue(null);
         return unit;
      }
      default: {
         SrSettings settings = (SrSettings) target;
         ((MutableState) extra).setValue(value);
         settings.setPreloadOverride(value);
         // For example, value 3 sets a window of 3, while value -1 uses the profile manager's
         // window and -1 is kept as the stored override.
         SrCore core = SrCore.INSTANCE;
         // A negative override falls back to the profile's preload window
         core.getDispatcher().setPreloadWindow(value < 0 ? core.getProfileManager().getPreloadWindow() : value);
         return unit;
      }
      }
   }
}
