package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Shared body for several small composable labels and one retry predicate, chosen by kind;
 * secondPage switches the text or styling inside each kind. Kind 5 is built; the others wait in
 * ToolbarButtonLambdaUncreatedKinds.txt.
 */
public final class ToolbarButtonLambda implements Function3 {
    public final byte kind;
    public final boolean secondPage;

    public ToolbarButtonLambda(byte b, boolean z) {
        this.kind = b;
        this.secondPage = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 5: {
                RowScope actionScope = (RowScope) obj;
                int intValue5 = (Integer) obj3;
                Composer composerImpl5 = (Composer) obj2;
                if (composerImpl5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    ActionButton.b(this.secondPage ? "\u6dfb\u52a0" : "\u5b8c\u6210", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerImpl5, 0, 0, 131070);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // The other kinds wait in ToolbarButtonLambdaUncreatedKinds.txt.
                throw new IllegalStateException("ToolbarButtonLambda kind " + this.kind);
        }
    }
}
