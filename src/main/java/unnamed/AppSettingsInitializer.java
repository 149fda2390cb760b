/*
 * Supplies the content of a navigation destination: when invoked with a composer, it builds five
 * callbacks and hands them to LibraryHelpers.LibraryScreen. Four of them capture only the
 * NavHostController; the toggle captures the enabled flag, the preferences and the activity. Each
 * callback is kept in the composer's remembered slots and rebuilt only when a value it captures
 * changed or its slot is still empty, so recompositions reuse the same instances. Only the
 * composer argument is used.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.dorvatix.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class AppSettingsInitializer implements Function4 {
   public final NavHostController store;
   public final boolean enabled;
   public final SharedPreferences prefs;
   public final MainActivity activity;

   public AppSettingsInitializer(NavHostController store, boolean enabled, SharedPreferences prefs, MainActivity activity) {
      this.store = store;
      this.enabled = enabled;
      this.prefs = prefs;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
      Composer composerImpl = (Composer) composer;
      NavHostController store = this.store;
      // Slots are read in call order, so the sequence of changed() and rememberedValue() calls
      // must stay the same on every composition, or cached values would land in the wrong
      // callbacks.
      boolean storeChanged = composerImpl.changed(store);
      Object remembered = composerImpl.rememberedValue();
      if (storeChanged || remembered == ComposerSentinels.EMPTY) {
         remembered = new ReaderNavigation2(store, (byte) 1);
         composerImpl.updateRememberedValue(remembered);
      }

      ComposeInvoker firstAction = (ComposeInvoker) remembered;
      boolean enabled = this.enabled;
      boolean enabledChanged = composerImpl.changed(enabled);
      SharedPreferences prefs = this.prefs;
      // The non-short-circuit | makes every changed() call run each time, which keeps the slot
      // sequence fixed even when an earlier value already changed.
      boolean settingsChanged = enabledChanged | composerImpl.changed(prefs);
      MainActivity activity = this.activity;
      boolean anyChanged = settingsChanged | composerImpl.changed(activity);
      Object toggle = composerImpl.rememberedValue();
      if (anyChanged || toggle == ComposerSentinels.EMPTY) {
         toggle = new ActionRunnable2((byte) 1, prefs, activity, enabled);
         composerImpl.updateRememberedValue(toggle);
      }

      Function0 toggleAction = (Function0) toggle;
      boolean storeChanged2 = composerImpl.changed(store);
      Object second = composerImpl.rememberedValue();
      if (storeChanged2 || second == ComposerSentinels.EMPTY) {
         second = new NavigationAction(store, (byte) 2);
         composerImpl.updateRememberedValue(second);
      }

      Function0 secondAction = (Function0) second;
      boolean storeChanged3 = composerImpl.changed(store);
      Object third = composerImpl.rememberedValue();
      if (storeChanged3 || third == ComposerSentinels.EMPTY) {
         third = new NavigationAction(store, (byte) 3);
         composerImpl.updateRememberedValue(third);
      }

      Function0 thirdAction = (Function0) third;
      boolean storeChanged4 = composerImpl.changed(store);
      Object last = composerImpl.rememberedValue();
      if (storeChanged4 || last == ComposerSentinels.EMPTY) {
         last = new ReaderNavigation2(store, (byte) 2);
         composerImpl.updateRememberedValue(last);
      }

      LibraryHelpers.LibraryScreen(firstAction, toggleAction, secondAction, thirdAction, (ComposeInvoker) last, composerImpl, 0);
      return Unit.INSTANCE;
   }
}
