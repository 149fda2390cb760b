/*
 * Composable lambda that emits an empty Box sized to the fixed width and height given at
 * construction, so it acts as a spacer of that size. The super(2) call records its two arguments,
 * composer and changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class SizedLambda extends ArityLambda implements ComposeInvoker {
    public final float width;
    public final float height;

    public SizedLambda(float width, float height) {
        super(2);
        this.width = width;
        this.height = height;
    }

    @Override // unnamed.ComposeInvoker
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composerScope = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The box is emitted unless the flags mark the call as unchanged ((flags & 3) == 2) and
        // the composer is skipping; in that case the earlier output is reused.
        if ((intValue & 3) != 2 || !composerScope.getSkipping()) {
            BoxKt.Box(PaddingModifier.size(Modifier.Companion, this.width, this.height), composerScope, 0);
        } else {
            composerScope.skipToGroupEnd();
        }
        return unit;
    }
}
