package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class ContentLayerEffect implements eq1 {
    public final ReaderTheme theme;
    public final Map options;
    public final boolean showDivider;
    public final eq1 description;
    public final short changedFlags;

    public ContentLayerEffect(ReaderTheme theme, Map options, boolean showDivider, eq1 description, int changedFlags) {
        this.theme = theme;
        this.options = options;
        this.showDivider = showDivider;
        this.description = description;
        this.changedFlags = (short) changedFlags;
    }

    @Override
    public final Object invoke(Object changed, Object changedInt) {
        Composer changedValue = (Composer) changed;
        // Forces bit 0 on in the change flags so the panel recomposes its sub setting.
        int updatedValue = z42.J(changedFlags | 1);
        ReaderSettingsPanel.showSubSetting(theme, options, showDivider, description, changedValue, updatedValue);
        return e96.a;
    }
}
