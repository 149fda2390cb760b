package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dorvatix.MainActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function2;

/**
 * A two-argument callback whose behaviour is picked by caseIndex; first and second hold the
 * captured values, and p1/p2 are the call arguments whose types depend on the case.
 * Only kind 9 (the app theme that MainActivity sets as content) is built: the other arms of the
 * first commit were created nowhere in it, and their bodies were copies of library internals or
 * used classes and members that it does not hold.
 */
public final class ComposeLambda2 implements Function2 {

    public final byte caseIndex;
    public final Object first, second;

    /**
     * The id argument is accepted but not stored; both constructors keep only the two captured
     * values and the case selector.
     */
    public ComposeLambda2(Object first, Object second, int id, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda2(Object first, Object second, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (caseIndex) {
            case 9 -> {
                SharedPreferences this$0 = (SharedPreferences) this.first;
                MainActivity activity = (MainActivity) this.second;
                Composer $this$ComposableLambda = (Composer) p1;
                int $changed = (Integer) p2;

                Composer $this$ComposableLambda2 = $this$ComposableLambda;
                if ($this$ComposableLambda2.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // If the saved mode is missing or null, "SYSTEM" is used and the dark setting
                    // follows the system; only "LIGHT" and "DARK" override it.
                    String mode = "SYSTEM";
                    String stringOrDefault = this$0.getString("dark_mode", "SYSTEM");
                    if (stringOrDefault != null) mode = stringOrDefault;

                    boolean darkTheme = DarkThemeKt.isSystemInDarkTheme($this$ComposableLambda2, 0);

                    if (mode.equals("LIGHT")) {
                        darkTheme = false;
                    } else if (mode.equals("DARK")) {
                        darkTheme = true;
                    }

                    int themeId = this$0.getInt("app_theme", 0);
                    // A saved theme index that is out of range falls back to BLUE instead of
                    // throwing.
                    PaletteStyle orNull$iv$iv = (PaletteStyle) ArraysKt.getOrNull(PaletteStyle.values(), themeId);
                    PaletteStyle style = orNull$iv$iv == null ? PaletteStyle.BLUE : orNull$iv$iv;

                    boolean useDynamicColor = this$0.getBoolean("dynamic_color", false);
                    boolean useCustomColor = this$0.getBoolean("use_custom_color", false);
                    int customSeed = this$0.getInt("custom_color", -1499549);
                    // The AMOLED variant applies only in dark theme, whatever the stored flag
                    // says.
                    boolean amoledDark = darkTheme && this$0.getBoolean("is_amoled_dark", false);
                    Integer customSeedOrNull = customSeed;

                    ThemeLambda themeContent = new ThemeLambda(activity, darkTheme, this$0);
                    DynamicColorSchemes.provideColorScheme(
                            darkTheme, style, amoledDark, useDynamicColor,
                            useCustomColor ? customSeedOrNull : null,
                            ComposableLambdaKt.rememberComposableLambda(-1348560971, true, themeContent, $this$ComposableLambda2, 54),
                            $this$ComposableLambda2, 196608);
                } else {
                    $this$ComposableLambda2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default -> throw new IllegalStateException("ComposeLambda2 kind " + caseIndex);
        }
    }
}
