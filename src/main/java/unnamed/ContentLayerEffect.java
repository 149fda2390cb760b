/*
 * Recomposition callback that redraws one settings row. It keeps the arguments of a
 * ReaderSettingsPanel.showSubSetting call and repeats that call unchanged whenever it is invoked
 * with a Composer; the second invoke argument is never read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public final class ContentLayerEffect implements Function2 {
    public final SubSetting theme;
    public final Map options;
    public final boolean showDivider;
    public final Function2 description;
    public final short changedFlags;

    public ContentLayerEffect(SubSetting theme, Map options, boolean showDivider, Function2 description, int changedFlags) {
        this.theme = theme;
        this.options = options;
        this.showDivider = showDivider;
        this.description = description;
        this.changedFlags = (short) changedFlags;
    }

    @Override
    public final Object invoke(Object changed, Object changedInt) {
        Composer changedValue = (Composer) changed;
        // ORing in 1 sets the lowest bit of the saved changed mask before updateChangedFlags
        // adapts it, so the repeated call always carries that bit.
        int updatedValue = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ReaderSettingsPanel.showSubSetting(theme, options, showDivider, description, changedValue, updatedValue);
        return Unit.INSTANCE;
    }
}
