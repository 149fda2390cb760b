package unnamed;

import android.content.SharedPreferences;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.dorvatix.MainActivity;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A two-argument callback whose behaviour is picked by caseIndex; first and second hold the
 * captured values, and p1/p2 are the call arguments whose types depend on the case.
 * Kind 9 is the app theme that MainActivity sets as content, kind 25 the buttons of a download's
 * detail dialog (DownloadUiUtils); the other arms of the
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

    private final Object renderBody(Object p1, Object p2) {
        DownloadTask this$0 = (DownloadTask) this.first;
        MutableState state = (MutableState) this.second;
        Composer $this$ComposableLambda = (Composer) p1;
        int $changed = (Integer) p2;
        Composer composer = $this$ComposableLambda;
        // Bit 0 of $changed is passed through, and the body runs unless the low two bits equal 2,
        // which is the "unchanged" state where the group is skipped.
        if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            MeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(LibraryUi.spacedBy(8.0F), Alignments.TOP, composer, 6);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ApkFiles.y(composer, Modifier.Companion);
            Function0 factory = PreferenceKeys.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            StateWriter.N(composer, PreferenceKeys.setMeasurePolicy, measurePolicy);
            StateWriter.N(composer, PreferenceKeys.setLocalMap, locals);
            Function2 variable$iv = PreferenceKeys.setCompositeKeyHash;
            // The hash is written again only when a node is being inserted or the stored value
            // differs, so an unchanged hash costs no extra write.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                ComposerStore.u(hash, composer, hash, variable$iv);
            }
            StateWriter.N(composer, PreferenceKeys.setModifier, modifier);
            DownloadStatus2 status = this$0.status;
            if (status == DownloadStatus2.Completed && this$0.localPath != null) {
                composer.startReplaceGroup(1762927930);
                // The remembered callback is rebuilt only when this$0 changed or nothing is cached
                // yet; otherwise the instance from the earlier composition is reused.
                boolean invalid$iv = composer.changed(this$0);
                Object it$iv$iv = composer.rememberedValue();
                if (invalid$iv || it$iv$iv == ComposerSentinels.EMPTY) {
                    it$iv$iv = new ToggleVisibilityAction(this$0, state, (byte) 0);
                    composer.updateRememberedValue(it$iv$iv);
                }
                ChannelFactory.l((Function0) it$iv$iv, null, false, null, null, null, UiActionLabels.deleteFilesAndTasks, composer, 805306368, 510);
                composer.endReplaceGroup();
            } else {
                // The empty replace group keeps group structure balanced when the first button is
                // not shown, so later groups keep their positions.
                composer.startReplaceGroup(1763199893);
                composer.endReplaceGroup();
            }
            boolean invalid$iv = composer.changed(this$0);
            Object it$iv$iv = composer.rememberedValue();
            if (invalid$iv || it$iv$iv == ComposerSentinels.EMPTY) {
                it$iv$iv = new ToggleVisibilityAction(this$0, state, (byte) 1);
                composer.updateRememberedValue(it$iv$iv);
            }
            ChannelFactory.l((Function0) it$iv$iv, null, false, null, null, null, UiActionLabels.tasksOnly, composer, 805306368, 510);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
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

            case 25 -> {
                Object $this$ComposableLambda = renderBody(p1, p2);
                return $this$ComposableLambda;
            }

            default -> throw new IllegalStateException("ComposeLambda2 kind " + caseIndex);
        }
    }
}
