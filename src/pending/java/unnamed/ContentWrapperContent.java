/*
 * Holds the arguments of one content call so it can be run again: the constructor captures the
 * filter, action, modifier, enabled flag, colors and changed bits, and invoke passes them back to
 * DelayKt.content together with the composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlinx.coroutines.DelayKt;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ContentWrapperContent extends ComposerStore implements ComposeInvoker {

    public final boolean enabled;
    public final ContentFilter filter;
    public final Action onAction;
    public final Modifier modifier;
    public final int changed;
    public final ColorRole colors;

    public ContentWrapperContent(ContentFilter contentFilter, final Action action, final Modifier modifier2, final boolean z, final ColorRole colorRole, final int i) {
        super(2);
        this.filter = contentFilter;
        this.onAction = action;
        this.modifier = modifier2;
        this.enabled = z;
        this.colors = colorRole;
        this.changed = i;
    }

    /**
     * Of the two arguments, only the first is used, cast to Composer; the second is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Re-invokes the content with the stored arguments; OR-ing 1 into the changed bits forces
        // it to recompose rather than skip.
        DelayKt.content(this.filter, this.onAction, this.modifier, this.enabled, this.colors, (Composer) obj, BitMath.updateFlags(this.changed | 1));
        // Unit is returned because the call matters only for its effect on composition.
        return Unit.INSTANCE;
    }
}
