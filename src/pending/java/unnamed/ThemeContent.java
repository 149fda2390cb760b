/*
 * Recomposition callback that replays ReaderUtils2.render with the two stored flags, the companion
 * modifier and the theme lambda.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeContent implements Function2 {
    public final boolean showTitle;
    public final boolean showNav;
    public final ContentLambda theme;

    /**
     * The changed argument is not stored; the replay always uses the fixed value 3073 passed
     * through updateChangedFlags.
     */
    public ThemeContent(boolean showTitle, boolean showNav, ContentLambda theme, int changed) {
        this.showTitle = showTitle;
        this.showNav = showNav;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composer, Object scope) {
        ComposerScope composerScope = (ComposerScope) composer;
        ((Integer) scope).intValue();

        int changedFlags = ClassifierBase.updateChangedFlags(3073);
        ReaderUtils2.render(this.showTitle, ModifierCompanion.INSTANCE, this.showNav, this.theme, composerScope, changedFlags);
        return Unit.INSTANCE;
    }
}
