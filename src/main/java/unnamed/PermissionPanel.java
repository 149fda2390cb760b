/*
 * Compose lazy-list item that draws a 72-unit square card. Clicking it runs a remembered
 * PreferenceAction built from the preferences, activity, context and whether the device runs API
 * 31 or later. With compact on, the card gets the primary color at 15% alpha and a 2-unit primary
 * border. Otherwise it uses the surface color from DynamicColourCard and no border. Its content is
 * a ToolbarButtonLambda that gets the same compact flag.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**
 * The theme page's 动态色彩 card in the 主题颜色 row (an item of ThemeColorRowBuilder): tinted and
 * outlined while [compact], the dynamic colour, is on; a tap turns it on (PreferenceAction kind 0).
 */
public final class PermissionPanel implements Function3 {
  public final boolean compact;
  public final SharedPreferences prefs;
  public final Activity activity;
  public final Context context;

  public PermissionPanel(boolean compact, SharedPreferences prefs, Activity activity, Context context) {
    this.compact = compact;
    this.prefs = prefs;
    this.activity = activity;
    this.context = context;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    LazyItemScope scope = (LazyItemScope) p1;
    Composer composerScope = (Composer) p2;
    int changed = ((Number) p3).intValue();
    scope.getClass();
    Composer composer = composerScope;
    // When bits 0 and 4 of changed read exactly 16, inputs are unchanged; the composer may then
    // skip, and skipToGroupEnd keeps the earlier output.
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      // Evaluated on every execution but not used as a remember key, since SDK_INT does not change
      // while the process runs.
      boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
      Modifier modifier2 = PaddingModifier.size(Modifier.Companion, 72);
      // The click action is rebuilt only when prefs, activity or context changes, or on first
      // composition when the slot holds the empty marker. Otherwise the same lambda instance is
      // reused.
      boolean inputsChanged = composer.changed(prefs);
      Activity activity = this.activity;
      inputsChanged |= composer.changed(activity);
      Context context = this.context;
      inputsChanged |= composer.changed(context);
      Object remembered = composer.rememberedValue();
      if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
        PreferenceAction action = new PreferenceAction((byte) 0, prefs, activity, context, isAtLeastS);
        composer.updateRememberedValue(action);
        remembered = action;
      }
      Modifier modifier = ModifierBridgesKt.labelledClickable(modifier2, false, null, (Function0) remembered, 15);
      long background;
      if (compact) {
        // Each branch opens a replace group with its own key, so the slots used by the two color
        // calculations stay apart when compact flips.
        composer.startReplaceGroup(170334841);
        background = ColorValues.withAlpha(0.15F, ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme())));
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(170337620);
        background = DynamicColourCard.surface(composer.consume(ColorSchemeKt.getLocalColorScheme()));
        composer.endReplaceGroup();
      }
      BorderStroke border;
      // This branch pair shares the single endReplaceGroup after it; a null border means no
      // outline is drawn.
      if (compact) {
        composer.startReplaceGroup(170341083);
        border = DynamicColourCard.border(2, ColorSchemeRoles.primary(composer.consume(ColorSchemeKt.getLocalColorScheme())));
      } else {
        composer.startReplaceGroup(985663287);
        border = null;
      }
      composer.endReplaceGroup();
      // Remembered under a fixed key, so the content lambda keeps its identity across
      // recompositions while compact is captured fresh.
      ComposableLambda composable = ComposableLambdaKt.rememberComposableLambda(405468948, true, new ToolbarButtonLambda((byte) 0, compact), composer, 54);
      DynamicColourCard.card(modifier, background, border, (Function3) composable, composer, 0);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

}
