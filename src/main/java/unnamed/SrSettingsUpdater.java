/*
 * Single-argument callback that applies a UI edit to both a Compose MutableState and an SrSettings
 * object. The byte variant fixed at construction picks which setting it edits. Variants 0 and 1
 * take text, keep only its digits, and treat the result as a megabyte limit for the realtime and
 * artifact caches respectively. Any other variant takes a Boolean that switches upscaling, then
 * notifies SrPipeline. The state always receives the value to display, while settings receive only
 * values that pass the range checks, so the field can hold partial input.
 */
package unnamed;

import kotlin.text.StringsKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dorvatix.sr.SrPipeline;
import com.dorvatix.sr.SrSettings;

public final class SrSettingsUpdater implements Function1
{
   public final byte variant;
   public final SrSettings settings;
   public final MutableState state;
   
   public SrSettingsUpdater(SrSettings settings, MutableState state, byte variant) {
      this.variant = variant;
      this.settings = settings;
      this.state = state;
   }
   
   @Override
   public final Object invoke(Object argument) {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      MutableState state = this.state;
      SrSettings settings = this.settings;
      switch(variant) {
      case 0: {
         // Non-digit characters are dropped and at most four digits kept, so "12a34567" becomes
         // "1234".
         String text = (String)argument;
         StringBuilder digits = new StringBuilder();
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            char c = text.charAt(index);
            if (Character.isDigit(c)) {
               digits.append(c);
            }
         }

         String limitText = StringsKt.take(digits.toString(), 4);
         Integer limit = StringsKt.toIntOrNull(limitText, 10);
         // Values above 4096 are clamped: "9999" shows as "4096" in the field and stores 4096.
         if (limit != null && limit.intValue() > 4096) {
            state.setValue("4096");
            settings.setRealtimeCacheLimitMb(4096);
         } else {
            // The trimmed text is always shown, but a value below 16 (such as "8" on the way to
            // typing "80") leaves the setting unchanged, and empty text yields a null limit that
            // also changes nothing.
            state.setValue(limitText);
            if (limit != null && limit.intValue() >= 16) {
               settings.setRealtimeCacheLimitMb(limit);
            }
         }

         return unit;
      }
      case 1: {
         String text = (String)argument;
         StringBuilder digits = new StringBuilder();
         int length = text.length();

         for(int index = 0; index < length; ++index) {
            char c = text.charAt(index);
            if (Character.isDigit(c)) {
               digits.append(c);
            }
         }

         // Same digit filtering, clamping and lower bound as variant 0, applied to the artifact
         // cache limit instead.
         String limitText = StringsKt.take(digits.toString(), 4);
         Integer limit = StringsKt.toIntOrNull(limitText, 10);
         if (limit != null && limit.intValue() > 4096) {
            state.setValue("4096");
            settings.setArtifactCacheLimitMb(4096);
         } else {
            state.setValue(limitText);
            if (limit != null && limit.intValue() >= 16) {
               settings.setArtifactCacheLimitMb(limit);
            }
         }

         return unit;
      }
      default: {
         Boolean enabled = (Boolean)argument;
         boolean enabledValue = enabled;
         // The state and the setting are updated before SrPipeline is notified, so the
         // notification follows the new upscale flag being stored.
         state.setValue(enabled);
         settings.setUpscaleEnabled(enabledValue);
         SrPipeline.INSTANCE.onSettingsChanged();
         return unit;
      }
      }
   }
}
