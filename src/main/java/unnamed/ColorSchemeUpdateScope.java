/*
 * Keeps one provideColorScheme run's arguments and change flags so the Compose runtime can run it
 * again when its scope is invalidated; invoke takes the runtime's composer and ignores its
 * integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes DynamicColorSchemes.provideColorScheme with the arguments of its last run. */
public final class ColorSchemeUpdateScope implements Function2<Composer, Integer, Unit> {
    public final boolean isDark;
    public final PaletteStyle paletteStyle;
    public final boolean isAmoled;
    public final boolean useDynamic;
    public final Integer seedColor;
    public final Function2 colorSource;
    /**
     * Change-flag bits of the run being replayed.
     */
    public final int changed;

    public ColorSchemeUpdateScope(boolean isDark, PaletteStyle paletteStyle, boolean isAmoled, boolean useDynamic, Integer seedColor, Function2 colorSource, int changed) {
        this.isDark = isDark;
        this.paletteStyle = paletteStyle;
        this.isAmoled = isAmoled;
        this.useDynamic = useDynamic;
        this.seedColor = seedColor;
        this.colorSource = colorSource;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // Or-ing 1 sets the force bit that shouldExecute reads, so the replayed call runs instead
        // of skipping; updateChangedFlags adjusts the stored flags for this new run.
        DynamicColorSchemes.provideColorScheme(isDark, paletteStyle, isAmoled, useDynamic, seedColor, colorSource, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
