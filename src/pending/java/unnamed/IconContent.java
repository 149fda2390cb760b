package unnamed;

import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

/**
 * Composable lambda that draws an action button tinted by the enabled state.
 */
public final class IconContent
implements SuspendFunction2 {
    public final boolean enabled;
    public final long primary;
    public final long secondary;
    public final ColorSpec2 spec;
    public final String label;

    public IconContent(boolean enabled, long primary, long secondary, ColorSpec2 spec, String label) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.spec = spec;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer2 composer = (Composer2) object;
        int changed = (Integer) object2;
        // A low-bit value of 2 means nothing changed, so the body may be skipped.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(flags, shouldRender)) {
            // When disabled, the secondary colour is used at 0.8 alpha.
            long currentValue = this.enabled ? this.primary : ColorConstants.copyWithAlpha(0.8f, this.secondary);
            Modifier2 modifier = Padding.size(ColorPalette.DEFAULT, 22.0f);
            ActionButton.render(this.spec, this.label, modifier, currentValue, composerImpl, 384, 0);
        } else {
            // Skipping must close the group so the composer stays in step.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
