/*
 * Renders parts of a theme settings page as Compose lambdas that share one set of prefs, activity
 * and context. The page variant lays out a width-limited lazy column whose items come from a
 * remembered DispatchLambda2. The colour variant reads the theme preferences on each execution,
 * works out whether the theme is dark, and hands every value to a remembered ThemeColorRowBuilder
 * that fills a horizontal lazy row, followed by a fixed hint text. The wrapping variant nests a
 * fresh colour-variant instance inside a titled settings group. Inputs captured by remembered
 * builders are checked with changed or changedInstance, so a builder is remade only when one of
 * them differs.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Alignment;

/**
 * Settings content with three variants: 0 is the page list, 1 is the colour row plus hint, and any
 * other value is the colour section wrapping variant 1.
 */
// ComposerScope, ComposerCore and ContentPadding are the compiled names of the composer and padding
// each variant casts to: type parameters bound to the Compose types.
public final class ThemeSettingsContent<ComposerScope extends Composer, ComposerCore extends Composer, ContentPadding extends PaddingValues> implements Function3 {
    /**
     * Picks the branch taken in invoke; the three-argument constructor fixes it at 0.
     */
    public final byte switchId;
    public final Activity activity;
    public final Context context;
    public final SharedPreferences prefs;

    public ThemeSettingsContent(SharedPreferences sharedPreferences, Activity activity, Context context) {
        this.switchId = 0;
        this.prefs = sharedPreferences;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Takes context before activity, the reverse of the first constructor; the default branch uses
     * this constructor with 1.
     */
    public ThemeSettingsContent(SharedPreferences sharedPreferences, Context context, Activity activity, byte switchId) {
        this.switchId = switchId;
        this.prefs = sharedPreferences;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        byte switchId = this.switchId;
        // Sentinel for an unwritten slot, compared in each remember below.
        Object empty = ComposerSentinels.EMPTY;
        Modifier modifier = Modifier.Companion;
        Activity activity = this.activity;
        Context context = this.context;
        SharedPreferences prefs = this.prefs;
        Unit unit = Unit.INSTANCE;
        // Only case 1 can set this to true; the default case reads it while it is still false.
        boolean darkTheme = false;
        switch (switchId) {
            case 0:
                {
                    ContentPadding padding = (ContentPadding) first;
                    ComposerScope composerScope = (ComposerScope) second;
                    int changedFlags = (Integer) third;
                    if ((changedFlags & 6) == 0) {
                        // Compares padding only when its change bits are unset: 4 means changed, 2
                        // means unchanged.
                        changedFlags |= ((ComposerCore) composerScope).changed(padding) ? 4 : 2;
                    }
                    // A result of 18 means bit 0x10 is set, padding is unchanged and there is no
                    // force bit; only then may the body be skipped.
                    boolean changed = (changedFlags & 0x13) != 18;
                    ComposerCore composer = (ComposerCore) composerScope;
                    if (composer.shouldExecute(changed, changedFlags & 1)) {
                        // Insets by the content padding before filling, then centres horizontally,
                        // passes through maxWidth with 640 and applies paddingSymmetric with 16
                        // and 0.
                        Modifier listModifier = PaddingModifier.paddingSymmetric(PaddingModifier.maxWidth(SizeKt.wrapContentWidth(PaddingKt.padding(modifier, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), Alignment.Companion.getCenterHorizontally(), false), 640.0F), 16.0F, 0.0F, 2);
                        // The non-short-circuit | makes every changedInstance call run, keeping
                        // slot reads in the same order on every recomposition.
                        boolean inputsChanged = composer.changedInstance(prefs) | composer.changedInstance(activity) | composer.changedInstance(context);
                        Object listContent = composer.rememberedValue();
                        if (inputsChanged || listContent == empty) {
                            // The builder captures prefs, activity and context, so it is remade
                            // whenever any of them is a different instance.
                            listContent = new DispatchLambda2(prefs, activity, context, (byte) 0);
                            composer.updateRememberedValue(listContent);
                        }
                        LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, true, null, (Function1) listContent, composer, 0, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    ComposerScope composerScope = (ComposerScope) second;
                    int changedFlags = (Integer) third;
                    // This case ignores its first argument, so only bit 0x10 and the force bit are
                    // tested; exactly 16 allows the body to be skipped.
                    boolean changed = (changedFlags & 0x11) != 16;
                    int forceFlag = changedFlags & 1;
                    ComposerCore composer = (ComposerCore) composerScope;
                    if (composer.shouldExecute(changed, forceFlag)) {
                        SharedPreferences preferences = this.prefs;
                        // Each key has a default for when it is absent: theme 0, both flags false,
                        // a fixed custom colour and dark mode SYSTEM.
                        int appTheme = preferences.getInt("app_theme", 0);
                        boolean dynamicColor = preferences.getBoolean("dynamic_color", false);
                        boolean useCustomColor = preferences.getBoolean("use_custom_color", false);
                        int customColor = preferences.getInt("custom_color", -1499549);
                        String darkMode = "SYSTEM";
                        String string = preferences.getString("dark_mode", "SYSTEM");
                        // A null result from getString falls back to SYSTEM.
                        if (string != null) {
                            darkMode = string;
                        }
                        // LIGHT always gives a light theme, even at night; DARK forces dark; any
                        // other value, such as SYSTEM, follows the UI_MODE_NIGHT bits of the
                        // configuration.
                        boolean light = darkMode.equals("LIGHT");
                        Context currentContext = this.context;
                        // Dark when forced, or when following a dark system UI mode
                        if (!light && (darkMode.equals("DARK") || (currentContext.getResources().getConfiguration().uiMode & 0x30) == 32)) {
                            darkTheme = true;
                        }
                        Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                        Arrangement.HorizontalOrVertical arrangement = LibraryUi.spacedBy(8.0F);
                        PaddingValues contentPadding = PreferenceUi.paddingValues(4.0F);
                        boolean prefsChanged = composer.changed(useCustomColor) | composer.changedInstance(preferences);
                        Activity currentActivity = this.activity;
                        // Every value the row builder captures is compared, and | keeps all the
                        // comparisons running in a fixed slot order.
                        boolean inputsChanged = prefsChanged | composer.changedInstance(currentActivity) | composer.changed(customColor) | composer.changed(dynamicColor) | composer.changedInstance(currentContext) | composer.changed(appTheme) | composer.changed(darkTheme);
                        Object rowContent = composer.rememberedValue();
                        if (inputsChanged || rowContent == empty) {
                            ThemeColorRowBuilder builder = new ThemeColorRowBuilder(useCustomColor, preferences, currentActivity, customColor, dynamicColor, currentContext, appTheme, darkTheme);
                            composer.updateRememberedValue(builder);
                            rowContent = builder;
                        }
                        // Full-width horizontal lazy row, spaced 8 apart with 4 content padding,
                        // whose items come from the remembered builder.
                        LazyDslKt.LazyRow(rowModifier, null, contentPadding, false, arrangement, null, null, true, null, (Function1) rowContent, composer, 0, 490);
                        long hintColor = MiscHelpersKt.spacedColor(modifier, 6.0F, composer, 11);
                        // Fixed hint text under the row, coloured with
                        // ColorSchemeRoles.onSurfaceVariant of the current scheme.
                        ActionButton.Text("\u9884\u8bbe\u4e3b\u9898\u4e3a\u539f\u7248\u624b\u5de5\u914d\u8272\uff1b\u81ea\u5b9a\u4e49\u4e3b\u8272\u6309\u6574\u4f53\u67d3\u8272\u5355\u72ec\u751f\u6210",
                                null, ColorSchemeRoles.onSurfaceVariant(composer.consume(ColorSchemeKt.getLocalColorScheme())), hintColor, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3078, 0,
                                131058);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    ComposerScope composerScope = (ComposerScope) second;
                    int changedFlags = (Integer) third;
                    // darkTheme is still false here, so changed is simply whether the masked flags
                    // differ from 16.
                    boolean changed = (changedFlags & 0x11) != 16 ? true : darkTheme;
                    int forceFlag = changedFlags & 1;
                    ComposerCore composer = (ComposerCore) composerScope;
                    if (composer.shouldExecute(changed, forceFlag)) {
                        // Fixed group title; rememberComposableLambda keeps one lambda under a
                        // constant key and wraps a colour-variant instance built from the same
                        // prefs, context and activity.
                        CacheSettingsUi.settingsGroup("\u4e3b\u9898\u989c\u8272", ComposableLambdaKt.rememberComposableLambda(-1925998944, true, new ThemeSettingsContent(prefs, context, activity, (byte) 1), composer, 54), composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
