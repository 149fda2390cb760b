/*
 * Recomposition callback that replays a preference row with the title, summary and delegate it
 * captured.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.elroro.core.preferences.PrefDelegate;

/**
 * Recomposition callback for a preference row: mode 0 shows it with cacheValueItem, any other mode
 * uses switchPreference.
 */
public final class PrefDialogContent implements Function2 {
    public final byte mode;
    public final String title;
    public final String summary;
    public final PrefDelegate prefDelegate;
    /**
     * Flags from the original call. Before each replay the lowest bit is set and the result is
     * passed through updateChangedFlags.
     */
    public final int changed;

    public PrefDialogContent(String title, String summary, PrefDelegate prefDelegate, int changed, byte mode) {
        this.mode = mode;
        this.title = title;
        this.summary = summary;
        this.prefDelegate = prefDelegate;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        Unit unit = Unit.INSTANCE;
        int mask = this.changed;
        PrefDelegate delegate = this.prefDelegate;
        String summaryText = this.summary;
        String titleText = this.title;
        Composer composerScope = (Composer) scope;
        ((Integer) flags).intValue();

        switch (this.mode) {
            case 0:
                CacheSettingsUi.cacheValueItem(titleText, summaryText, delegate, composerScope, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return unit;
            default:
                CacheSettingsUi.switchPreference(titleText, summaryText, delegate, composerScope, RecomposeScopeImplKt.updateChangedFlags(mask | 1));
                return unit;
        }
    }
}
