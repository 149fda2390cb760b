package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;


import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class PermissionPanel implements TripleArgFunction {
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
    FlowBuilder scope = (FlowBuilder) p1;
    ComposerScope composerScope = (ComposerScope) p2;
    int changed = ((Number) p3).intValue();
    scope.getClass();
    ComposerImpl composer = (ComposerImpl) composerScope;
    if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
      boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
      Modifier2 modifier2 = PaddingModifier.size(ModifierCompanion.base, 72);
      boolean inputsChanged = composer.changed(prefs);
      Activity activity = this.activity;
      inputsChanged |= composer.changed(activity);
      Context context = this.context;
      inputsChanged |= composer.changed(context);
      Object remembered = composer.rememberedValue();
      if (inputsChanged || remembered == ComposerSentinels.EMPTY) {
        PreferenceAction action = new PreferenceAction((byte) 0, prefs, activity, context, isAtLeastS);
        composer.updateRememberedValue(action);
        remembered = action;
      }
      Modifier2 modifier = ApkFiles.clickable(modifier2, false, null, (ActionCallback) remembered, 15);
      long background;
      if (compact) {
        composer.startReplaceGroup(170334841);
        background = ColorValues.withAlpha(0.15F, ((ThemeColors) composer.consume(LocalTextSize.key)).primary);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(170337620);
        background = ((ThemeColors) composer.consume(LocalTextSize.key)).surface;
        composer.endGroup(false);
      }
      ColorSet colors = CardColorDefaults.colorsFor(background, composer);
      BorderSpec border;
      if (compact) {
        composer.startReplaceGroup(170341083);
        border = ObjectsUtil.border(2, ((ThemeColors) composer.consume(LocalTextSize.key)).primary);
      } else {
        composer.startReplaceGroup(985663287);
        border = null;
      }
      composer.endGroup(false);
      ComposableLambda composable = ObjectsUtil.rememberLambda(405468948, new ToolbarButtonLambda((byte) 0, compact), composer);
      IconCache.card(modifier, null, colors, null, border, composable, composer, 196608, 10);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

}
