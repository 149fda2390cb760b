/*
 * Builds one shared default MeasureSnapshot during class initialization, with a vertical
 * orientation and empty items. rememberDefaults returns a SessionHolder that is saved and restored
 * through SessionHolder.SAVER, using an initializer kept in the composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ComposeDefaults {
    public static final MeasureSnapshot DEFAULT_STYLE;

    static {
        SpanHolder spans = new SpanHolder((byte) 0);
        DensityImpl density = PreferenceUtils.defaultDensity();
        ScopeHandle scope = ScopeUtils.createScope(EmptyContext.INSTANCE);
        DEFAULT_STYLE = new MeasureSnapshot(null, 0, false, 0.0F, spans, 0.0F, false, scope, density, 0, new ItemKeyMapper((byte) 3), new ItemKeyMapper((byte) 4), EmptyItems.INSTANCE, 0, 0, 0, LayoutOrientation.Vertical, 0, 0);
    }

    public static final SessionHolder rememberDefaults(Composer composerScope) {
        Object[] inputs = new Object[0];
        StateSaver saver = SessionHolder.SAVER;
        // Both calls pass the constant 0, so they report no change after the first pass, yet they
        // still occupy composer slots in a fixed order.
        boolean changed = ((ComposerCore) composerScope).changedInt(0) | ((ComposerCore) composerScope).changedInt(0);
        ComposerCore composer = (ComposerCore) composerScope;
        Object initializer = composer.rememberedValue();
        // The initializer is created only on the first composition, or after a reported change.
        if (changed || initializer == ComposerSentinels.EMPTY) {
            initializer = new ProviderSwitch((byte) 3);
            composer.updateRememberedValue(initializer);
        }
        // Passes an empty inputs array, so no input change forces a new value.
        return (SessionHolder) ProviderSwitch2.rememberSaved(inputs, saver, (ActionCallback) initializer, composer, 0);
    }
}
