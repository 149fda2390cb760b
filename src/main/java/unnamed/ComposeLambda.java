/*
 * Wraps an ActionCallback as a two-argument composable body selected by a kind byte; kind 13 draws
 * an icon button that runs the callback on click, and any other kind throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.IconButtonKt;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements ComposeInvoker {

    public final ActionCallback content;
    public final byte kind;

    public ComposeLambda(ActionCallback lambda, byte kind) {
        this.kind = kind;
        this.content = lambda;
    }

    @Override public final Object invoke(Object scope, Object p2) {
        byte kind = this.kind;
        ActionCallback lambda = content;

        switch (kind) {
            case 13 -> {
                Composer scope6 = (Composer) scope;
                int p22 = ((Integer) p2).intValue();
                // The Integer carries change flags; when its low two bits equal 2 the first
                // argument is false, and the Composer may skip drawing and jump to the group end.
                if (scope6.shouldExecute((p22 & 3) != 2, p22 & 1)) {
                    IconButtonKt.IconButton(lambda, null, false, null, null, (Function2) EnhanceQueueSlots.iconContent, scope6, 0x30000, 30);
                } else {
                    scope6.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default -> throw new IllegalStateException("ComposeLambda kind " + kind + " waits in ComposeLambdaPendingKinds.txt");
        }
    }

    public ComposeLambda(ActionCallback lambda, int variant, byte kind) {
        this.kind = kind;
        this.content = lambda;
    }
}
