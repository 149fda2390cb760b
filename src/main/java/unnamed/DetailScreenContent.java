/*
 * Renders a settings sheet as composable content. invoke picks the sheet's size, click action and
 * corner shape from expanded, then hands every other stored value to a SplitSettingsContent lambda
 * that draws the sheet body. All values and callbacks are final fields set once by the
 * constructor, so showing new values needs a new instance. Each layout branch has its own replace
 * group and its own remembered click action, and the body lambda is remembered under a fixed key
 * so recompositions reuse it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DetailScreenContent implements SuspendFunction3 {
    public final boolean animate;
    public final Function0 onDismiss;
    public final MutableState errorState;
    public final boolean rounded;
    public final int selectedIndex;
    public final int rows;
    public final List items;
    public final MutableState itemsState;
    public final int padding;
    public final Function1 onSelected;
    public final MutableState selectionState;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final int retryCount;
    public final boolean enabled;
    public final Function1 onTitleChanged;
    public final boolean showTitle;
    public final int minItems;
    public final int timeout;
    public final Function1 onAnimateChanged;
    public final Function1 onBadgeChanged;
    public final Function1 onColumnsChanged;
    public final Function1 onRetry;
    public final boolean showFooter;
    public final Function1 onPageSizeChanged;
    public final Function1 onTimeout;
    public final Function1 onFooterChanged;
    public final boolean dark;
    public final String label;
    public final Function1 onRoundedChanged;
    public final int margin;
    public final Function1 onLabelChanged;
    public final Function1 onMarginChanged;
    public final boolean bordered;
    public final Function1 onDetailsChanged;
    public final Function1 onThemeChanged;
    public final Function2 modifierSource;
    public final int columns;
    /**
     * Chooses the layout in invoke: true gives a fixed-width, full-height sheet with
     * cornerShape(28, 0); false gives a full-width, height-capped sheet with cornerShape(28, 28).
     * It is the only stored value that is not passed on to SplitSettingsContent.
     */
    public final boolean expanded;
    public final Function1 onRowsChanged;
    public final int spacing;
    public final Function1 onSpacingChanged;
    public final Function1 onPaddingChanged;
    public final boolean showHeader;
    public final Function1 onHeaderChanged;
    public final boolean showBadge;
    public final long seed;
    public final Function1 onSeedChanged;
    public final int maxItems;
    public final Function1 onMaxChanged;
    public final Function1 onMinChanged;
    public final int pageSize;
    public final int elevation;
    public final Function1 onElevationChanged;
    public final Function1 onBorderChanged;
    public final Function1 onActionChanged;

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Object contentScope = scopeArg;
        Composer composerScope = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Throws NullPointerException if the scope is null. The scope is not used otherwise.
        contentScope.getClass();
        Composer composer = composerScope;
        // When changed & 17 equals 16 (bit 4 set, bit 0 clear), the parameters count as unchanged
        // and the composer may skip. Any other combination makes the body run.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            Modifier modifierCompanion = Modifier.Companion;
            boolean expanded = this.expanded;
            Modifier sheetModifier;
            if (expanded) {
                // Each branch opens a replace group with its own key. Toggling expanded therefore
                // discards the other branch's remembered slot instead of reading a value stored by
                // the other layout.
                composer.startReplaceGroup(426744673);
                // Fixed width of 440 and a height fraction of 1.0, so the sheet fills all
                // available height.
                Modifier sized = SizeKt.fillMaxHeight(PaddingModifier.width(modifierCompanion, 440.0f), 1.0f);
                // The slot is empty only on the first composition of this group. The ClickAction
                // is created then and stored, so later recompositions pass the same instance to
                // indicatedClickable.
                Object onClick = composer.rememberedValue();
                if (onClick == Composer.Companion.getEmpty()) {
                    onClick = new ClickAction((byte) 12);
                    composer.updateRememberedValue(onClick);
                }
                sheetModifier = ModifierBridgesKt.indicatedClickable(sized, null, null, false, null, (Function0) onClick, 28);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(426974042);
                // Fills the width and passes 520 and 60% of the configuration's screen height to
                // sizeIn. For example, a screen 800 dp tall gives 480. Reading LocalConfiguration
                // through consume makes this branch recompose when the configuration changes, such
                // as on rotation, so the height follows the new screen.
                Modifier sized = SheetSurfaces.sizeIn(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 520.0f, composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration()).screenHeightDp * 0.6f);
                Object onClick = composer.rememberedValue();
                if (onClick == Composer.Companion.getEmpty()) {
                    // Uses a different byte kind than the expanded branch, so each layout keeps
                    // its own action in its own group.
                    onClick = new ClickAction((byte) 13);
                    composer.updateRememberedValue(onClick);
                }
                sheetModifier = ModifierBridgesKt.indicatedClickable(sized, null, null, false, null, (Function0) onClick, 28);
                composer.endReplaceGroup();
            }
            // The body lambda is remembered under a fixed key. It receives every constructor value
            // except expanded, in constructor order, so the sheet body never sees which layout was
            // chosen.
            SheetSurfaces.surface(sheetModifier, expanded ? SheetSurfaces.cornerShape(28.0f, 0.0f) : SheetSurfaces.cornerShape(28.0f, 28.0f), ComposableLambdaKt.rememberComposableLambda(-1408765944, true, new SplitSettingsContent(this.onDismiss, this.columns, this.onColumnsChanged, this.rows, this.onRowsChanged, this.spacing, this.onSpacingChanged, this.padding, this.onPaddingChanged, this.margin, this.onMarginChanged, this.showHeader, this.onHeaderChanged, this.showFooter, this.onFooterChanged, this.showBadge, this.onBadgeChanged, this.showTitle, this.onTitleChanged, this.titleState, this.subtitleState, this.itemsState, this.selectionState, this.errorState, this.enabled, this.selectedIndex, this.onSelected, this.seed, this.onSeedChanged, this.maxItems, this.onMaxChanged, this.minItems, this.onMinChanged, this.pageSize, this.onPageSizeChanged, this.retryCount, this.onRetry, this.timeout, this.onTimeout, this.animate, this.onAnimateChanged, this.dark, this.onThemeChanged, this.elevation, this.onElevationChanged, this.rounded, this.onRoundedChanged, this.bordered, this.onBorderChanged, this.items, this.label, this.onLabelChanged, this.onDetailsChanged, this.onActionChanged, this.modifierSource), composer, 54), composer, 0);
        } else {
            // Inputs are unchanged, so the composer jumps to the end of this group and keeps the
            // previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only stores its arguments. After expanded, the parameter order matches the argument order of
     * the SplitSettingsContent call in invoke. Adding or reordering a setting means keeping both
     * lists aligned.
     */
    public DetailScreenContent(boolean expanded, Function0 onDismiss, int columns, Function1 onColumnsChanged, int rows, Function1 onRowsChanged, int spacing, Function1 onSpacingChanged, int padding, Function1 onPaddingChanged, int margin, Function1 onMarginChanged, boolean showHeader, Function1 onHeaderChanged, boolean showFooter, Function1 onFooterChanged, boolean showBadge, Function1 onBadgeChanged, boolean showTitle, Function1 onTitleChanged, MutableState titleState, MutableState subtitleState, MutableState itemsState, MutableState selectionState, MutableState errorState, boolean enabled, int selectedIndex, Function1 onSelected, long seed, Function1 onSeedChanged, int maxItems, Function1 onMaxChanged, int minItems, Function1 onMinChanged, int pageSize, Function1 onPageSizeChanged, int retryCount, Function1 onRetry, int timeout, Function1 onTimeout, boolean animate, Function1 onAnimateChanged, boolean dark, Function1 onThemeChanged, int elevation, Function1 onElevationChanged, boolean rounded, Function1 onRoundedChanged, boolean bordered, Function1 onBorderChanged, List items, String label, Function1 onLabelChanged, Function1 onDetailsChanged, Function1 onActionChanged, Function2 modifierSource) {
        this.expanded = expanded;
        this.onDismiss = onDismiss;
        this.columns = columns;
        this.onColumnsChanged = onColumnsChanged;
        this.rows = rows;
        this.onRowsChanged = onRowsChanged;
        this.spacing = spacing;
        this.onSpacingChanged = onSpacingChanged;
        this.padding = padding;
        this.onPaddingChanged = onPaddingChanged;
        this.margin = margin;
        this.onMarginChanged = onMarginChanged;
        this.showHeader = showHeader;
        this.onHeaderChanged = onHeaderChanged;
        this.showFooter = showFooter;
        this.onFooterChanged = onFooterChanged;
        this.showBadge = showBadge;
        this.onBadgeChanged = onBadgeChanged;
        this.showTitle = showTitle;
        this.onTitleChanged = onTitleChanged;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.itemsState = itemsState;
        this.selectionState = selectionState;
        this.errorState = errorState;
        this.enabled = enabled;
        this.selectedIndex = selectedIndex;
        this.onSelected = onSelected;
        this.seed = seed;
        this.onSeedChanged = onSeedChanged;
        this.maxItems = maxItems;
        this.onMaxChanged = onMaxChanged;
        this.minItems = minItems;
        this.onMinChanged = onMinChanged;
        this.pageSize = pageSize;
        this.onPageSizeChanged = onPageSizeChanged;
        this.retryCount = retryCount;
        this.onRetry = onRetry;
        this.timeout = timeout;
        this.onTimeout = onTimeout;
        this.animate = animate;
        this.onAnimateChanged = onAnimateChanged;
        this.dark = dark;
        this.onThemeChanged = onThemeChanged;
        this.elevation = elevation;
        this.onElevationChanged = onElevationChanged;
        this.rounded = rounded;
        this.onRoundedChanged = onRoundedChanged;
        this.bordered = bordered;
        this.onBorderChanged = onBorderChanged;
        this.items = items;
        this.label = label;
        this.onLabelChanged = onLabelChanged;
        this.onDetailsChanged = onDetailsChanged;
        this.onActionChanged = onActionChanged;
        this.modifierSource = modifierSource;
    }
}
