/*
 * Composable body that draws one icon button, picking its colour from the enabled flag and
 * skipping work when the composer allows.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class IconContent
implements ComposeInvoker {
    public final boolean enabled;
    public final long primary;
    public final long secondary;
    public final ImageVector spec;
    public final String label;

    public IconContent(boolean enabled, long primary, long secondary, ImageVector spec, String label) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
        this.spec = spec;
        this.label = label;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Only the low two bits of changed decide this. Example: changed 2 gives shouldRender
        // false and flags 0; changed 3 gives true and 1.
        boolean shouldRender = (changed & 3) != 2;
        int flags = changed & 1;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldRender, flags)) {
            // When enabled, primary is used as is; when disabled, secondary is used at 0.8 alpha.
            long currentValue = this.enabled ? this.primary : ColorValues.copyWithAlpha(0.8f, this.secondary);
            // The icon is sized to 22 on each side.
            Modifier modifier = PaddingModifier.size(Modifier.Companion, 22.0f);
            ActionButton.show(this.spec, this.label, modifier, currentValue, composerImpl, 384, 0);
        } else {
            // When the body is skipped, the group is closed so the composer's group structure
            // stays balanced.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
